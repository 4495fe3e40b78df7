/*
 * Lets the user edit a nickname that arrives in the intent extra "nick_name", checks it, and
 * passes it to the presenter to save. onCreate registers the screen with ActivityManager's
 * temporary stack, fills the title bar and text field, and then creates the presenter. The clear
 * button is shown only while the field has text, which this activity tracks through its own
 * TextWatcher callbacks. When the presenter reports success, getSuccessData exits the temporary
 * stack. onDestroy removes this entry and detaches the presenter.
 */
package com.telvaza.shop.module.mine.persionaldata.editnickname;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.utils.ActivityManager;
import com.telvaza.shop.utils.ToastUtils;

/**
 * Description: 修改昵称
 */

public class EditNickNameActivity extends BaseActivity implements EditNickNameContract.View,
        TextWatcher {


    @BindView(R.id.tv_left)
    ImageButton tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    private EditNickNameContract.Presenter presenter;
    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Joining the temporary stack is what lets getSuccessData close this screen through
        // exitTempActivity, and onDestroy pops the entry again.
        ActivityManager.getScreenManager().pushActivityToTemp(this);
        setTitleStr();
        initViews();
        // The presenter is created last and gets this activity twice: as the Context for the
        // request's progress subscriber and as the view that receives the success callback.
        presenter = new EditNickNamePresenter(this, this);

    }

    private void setTitleStr() {
        tvTitle.setText(getResources().getString(R.string.nick_name));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getResources().getString(R.string.save));
        tvRight.setTextColor(getResources().getColor(R.color.color_040E25));
    }

    private void initViews() {
        etNickName.setText(getIntent().getStringExtra("nick_name"));
        // The watcher is attached after the initial setText, so filling in the prefilled name does
        // not run afterTextChanged. The clear button's starting visibility is set by hand below
        // instead.
        etNickName.addTextChangedListener(this);
        // The length is checked after trimming, so a prefilled name made only of spaces starts
        // with the clear button hidden.
        if (etNickName.getText().toString().trim().length() > 0){
            ivClear.setVisibility(View.VISIBLE);
        }else {
            ivClear.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing the field runs afterTextChanged, which hides the clear button. Save checks the
     * trimmed text first: empty shows nick_name_non and too short shows nick_name_length. For
     * example, " a " trims to "a", whose length of 1 is rejected, while "ab" is sent.
     */
    @OnClick({R.id.iv_clear, R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                etNickName.setText("");
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                if (TextUtils.isEmpty(etNickName.getText().toString().trim())){
                    toast(getResources().getString(R.string.nick_name_non));
                    return;
                }
                if (etNickName.getText().toString().trim().length()<2){
                    toast(getResources().getString(R.string.nick_name_length));
                    return;
                }
                // The trimmed value is what reaches the presenter, so leading and trailing spaces
                // are never sent.
                presenter.savaNickName(etNickName.getText().toString().trim());
                break;
        }
    }


    @Override
    public void toast(String msg) {
        // Every message uses the success-style toast, the validation prompts included.
        ToastUtils.getInstance().showSuccessToast(this,msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void getSuccessData() {
        // This runs after the save request completes and closes the temporary stack that this
        // screen joined in onCreate.
        ActivityManager.getScreenManager().exitTempActivity();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Unlike initViews, this checks the untrimmed length, so typing only spaces shows the
        // clear button.
        if (s.toString().length()>0){
            ivClear.setVisibility(View.VISIBLE);
        }else {
            ivClear.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pops the entry pushed in onCreate. Clearing the presenter's view reference keeps a
        // request that finishes later from calling getSuccessData on this destroyed activity.
        ActivityManager.getScreenManager().popActivityFromTemp(this);
        if (presenter!=null){
            presenter.onDestory();
            presenter = null;
        }
    }
}
