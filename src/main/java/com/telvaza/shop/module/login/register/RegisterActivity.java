/*
 * Drives one screen that serves three phone-verified flows, chosen by the launch extra. It checks
 * the phone and code fields locally, then hands the request to RegisterPresenter. The presenter
 * calls back into this view with toasts, the SMS countdown and the final success. The screen joins
 * a temporary activity group on creation and leaves it on destroy, and a successful call closes
 * that whole group through the same manager. The presenter owns a countdown timer, so onDestroy
 * must reach mPresenter.onDestory to stop ticks reaching a dead view.
 */
package com.telvaza.shop.module.login.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
 * Extra "tag": 0 register, 1 bind a phone after a third-party login (extras "third_id", "type"),
 * 2 forgot password. Each ends logged in, and closes the login screens.
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_sms)
    EditText mEtSms;
    @BindView(R.id.tv_get_sms)
    TextView mTvGetSms;
    @BindView(R.id.et_password)
    EditText mEtPassword;

    private RegisterContract.Presenter mPresenter;
    private int tag;

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with popActivityFromTemp in onDestroy and exitTempActivity in registerSuccess;
        // without it the success call would not close this screen.
        ActivityManager.getScreenManager().pushActivityToTemp(this);
        mPresenter = new RegisterPresenter(this);
        tag = getIntent().getIntExtra("tag", 0);
        if (tag == 1) {
            mTvTitle.setText(R.string.register_title_bind);
            // Binding takes no password, and the submit path for tag 1 returns before the password
            // field is read.
            mEtPassword.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(tag == 2 ? R.string.register_title_forget : R.string.register_title_register);
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_get_sms, R.id.tv_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_left) {
            finish();
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
            return;
        }
        String phone = mEtPhone.getText().toString().trim();
        String sms = mEtSms.getText().toString().trim();
        // SMS type: 1 register, 4 bind a phone, 3 set a new password (as the change-password screen)
        int smsType = tag == 0 ? 1 : tag == 1 ? 4 : 3;
        if (TextUtils.isEmpty(phone)) {
            toast(getResources().getString(R.string.phone_non));
        } else if (phone.length() != 11) {
            toast(getResources().getString(R.string.phone_error));
        } else if (view.getId() == R.id.tv_get_sms) {
            mPresenter.getSms(this, phone, smsType);
        } else if (TextUtils.isEmpty(sms)) {
            toast(getResources().getString(R.string.sms_hint));
        } else if (tag == 1) {
            // Missing extras give a null third_id and type 0.
            mPresenter.bindPhone(this, getIntent().getStringExtra("third_id"), getIntent().getIntExtra("type", 0), phone, sms);
        } else if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
            toast(getResources().getString(R.string.password_hint));
        } else {
            mPresenter.register(this, phone, sms, mEtPassword.getText().toString().trim(), smsType);
        }
    }

    @Override
    public void toast(String msg) {
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void countDonwIng(long millisUntilFinished) {
        // The presenter passes whole seconds, so 59000 ms shows as 59 followed by the unit string.
        // Disabling blocks new code requests until countDonwFinish re-enables the view.
        mTvGetSms.setText(millisUntilFinished + getResources().getString(R.string.second));
        mTvGetSms.setEnabled(false);
    }

    @Override
    public void countDonwFinish(boolean isFinish) {
        if (isFinish) {
            mTvGetSms.setText(getResources().getString(R.string.get_sms));
            mTvGetSms.setEnabled(true);
        }
    }

    @Override
    public void registerSuccess() {
        ActivityManager.getScreenManager().exitTempActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestory();
        ActivityManager.getScreenManager().popActivityFromTemp(this);
    }
}
