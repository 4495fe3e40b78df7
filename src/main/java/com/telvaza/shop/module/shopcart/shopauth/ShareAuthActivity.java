/*
 * Real-name authentication screen. On start it reads the locally stored user. If that record is
 * marked authenticated, it shows the name and ID card read-only and hides the confirm button.
 * Otherwise it creates a presenter and restricts the name field to Chinese characters. Confirm
 * checks both fields and asks the presenter to submit, and the presenter calls authSuccess on a
 * good reply. Every exit path returns RESULT_OK with an int "data" extra holding authCode, which
 * is 0 unless authentication succeeded during this visit.
 */
package com.telvaza.shop.module.shopcart.shopauth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.utils.ToastUtils;

import java.util.List;

/**
 * 功能：授权
 * 类别：Activity
 */
public class ShareAuthActivity extends BaseActivity implements ShareAuthContract.View {

    @BindView(R.id.tv_left)
    ImageButton mTvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_auth_name)
    EditText mEtAuthName;
    @BindView(R.id.et_auth_card)
    EditText mEtAuthCard;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    /**
     * Created only in the not-yet-authenticated branch of initView. In the authenticated branch it
     * stays null, and the confirm button that uses it is hidden.
     */
    private ShareAuthContract.Presenter mPresenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_share_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initView();
    }

    private void initView() {
        // DaoUtils is initialised before the user table is read. Only the first stored record is
        // checked, and a null or empty list falls into the editable branch.
        DaoUtils.init();
        List<UserInfo> infos = DaoUtils.getUserInfoManger().loadAll();
        // The status is compared as the string "1" with TextUtils.equals, so a null flag counts as
        // not authenticated.
        if (infos != null && !infos.isEmpty() && TextUtils.equals(infos.get(0).getIs_auth(), "1")) {
            mEtAuthName.setEnabled(false);
            mEtAuthName.setText(infos.get(0).getTrue_name());
            mEtAuthCard.setText(infos.get(0).getId_card());
            mEtAuthCard.setEnabled(false);
            mTvSure.setVisibility(View.GONE);
        } else {
            mPresenter = new ShareAuthPresenter(this);
            mEtAuthName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                // 只保留汉字
                @Override
                public void afterTextChanged(Editable editable) {
                    // Characters outside U+4E00 to U+9FFF are deleted in place. Changing the
                    // Editable inside afterTextChanged makes the watcher run again on the new
                    // text.
                    if (editable.length() > 0) {
                        for (int i = 0; i < editable.length(); i++) {
                            char c = editable.charAt(i);
                            if (0x4e00 > c || c > 0x9fff) {
                                editable.delete(i, i + 1);
                            }
                        }
                    }

                }
            });
        }
    }

    private void initTitle() {
        mTvTitle.setText(getResources().getString(R.string.real_authentication));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key reports authCode to the caller in the same way as the title-bar
        // back button, then finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("data", authCode);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Result code sent back in the "data" extra. It is 0 by default and set to 1 only in
     * authSuccess.
     */
    private int authCode;

    @Override
    public void authSuccess() {
        // Set before the result Intent is built, so the caller receives 1.
        authCode = 1;
        Intent intent = new Intent();
        intent.putExtra("data", authCode);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void toast(String msg) {
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);
    }

    @OnClick({R.id.tv_sure, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //确定
            case R.id.tv_sure:
                String name = mEtAuthName.getText().toString().trim();
                String card = mEtAuthCard.getText().toString().trim();
                // The trimmed name must be 2 to 6 characters. For example, a single character such
                // as "王" is rejected with a prompt, and no request is sent.
                if (TextUtils.isEmpty(name) || name.length() < 2 || name.length() > 6) {
                    ToastUtils.getInstance().showSuccessToast(this, "请输入真实姓名", Toast.LENGTH_SHORT);
                    break;
                }
                // The trimmed ID number must be exactly 15 or 18 characters long. Its content is
                // not checked here.
                if (TextUtils.isEmpty(card) || (card.length() != 15 && card.length() != 18)) {
                    ToastUtils.getInstance().showSuccessToast(this, "身份证号有误，请重新输入", Toast.LENGTH_SHORT);
                    break;
                }
                // The uid is read from SPUtils rather than from the stored record. On success the
                // presenter overwrites the stored uid and token.
                mPresenter.sumbitAuth(this, SPUtils.getInstance().getString("uid"), name, card);
                break;
            //返回
            case R.id.tv_left:
                // Same result as the back key: authCode, which is 1 only after a successful
                // submission.
                Intent intent = new Intent();
                intent.putExtra("data", authCode);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}
