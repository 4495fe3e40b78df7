/*
 * Second step of changing the password: choosing a new password for the mobile passed in the
 * "mobile" extra. Finish checks the two fields in order and, only if every check passes, hands the
 * mobile and the confirmed password to ChangePasswordNextPresenter. When the presenter reports
 * completion through getChangeFinishData, ActivityManager.exitTempActivity is called on the temp
 * stack that both steps joined. Like the first step, this screen joins that stack on create and
 * leaves it on destroy.
 */
package com.telvaza.shop.module.mine.setting.changepassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.utils.ActivityManager;
import com.telvaza.shop.utils.ToastUtils;

/**
 * 修改密码
 */

public class ChangePasswordNextActivity extends BaseActivity implements ChangePasswordNextContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_sure_password)
    EditText etSurePassword;

    @BindView(R.id.btn_finish)
    Button btnFinish;
    private ChangePasswordNextContract.Presenter presenter;
    private String mobile;


    @Override
    public int getContentViewId() {
        return R.layout.activity_change_password_next;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getScreenManager().pushActivityToTemp(this);
        setTitleStr();
        initViews();
        presenter = new ChangePasswordNextPresenter(this, this);
    }

    private void setTitleStr() {
        tvTitle.setText(getResources().getString(R.string.change_password));
    }

    private void initViews() {
        // Null if the extra is missing; it is still forwarded to the presenter unchanged.
        mobile = getIntent().getStringExtra("mobile");
    }

    @OnClick({R.id.tv_left, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_finish:
                // Checks run in order and stop at the first failure: empty new password, fewer
                // than 6 characters after trimming, empty confirmation, then mismatch. For
                // example, "abc12" fails the length check, while "abc123" with "abc124" fails only
                // the mismatch check.
                if (TextUtils.isEmpty(etNewPassword.getText().toString().trim())) {
                    toast(getResources().getString(R.string.new_password_hint));
                    break;
                } else if (etNewPassword.getText().toString().trim().length() < 6) {
                    toast(getResources().getString(R.string.password_length_tip));
                    break;
                } else if (TextUtils.isEmpty(etSurePassword.getText().toString().trim())) {
                    toast(getResources().getString(R.string.input_sure_password));
                    break;
                } else if (!etNewPassword.getText().toString().trim().equals(etSurePassword.getText().toString().trim())) {
                    toast(getResources().getString(R.string.password_different));
                    break;
                } else {
                    // Both trimmed fields are equal at this point, so sending the confirmation
                    // sends the new password.
                    presenter.changePassword(mobile, etSurePassword.getText().toString().trim());
                }

                break;


        }

    }

    @Override
    public void toast(String msg) {
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void getChangeFinishData() {
        ActivityManager.getScreenManager().exitTempActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the temp stack and releases the presenter when the screen is destroyed.
        ActivityManager.getScreenManager().popActivityFromTemp(this);
        if (presenter != null) {
            presenter.onDestory();
            presenter = null;
        }
    }
}
