/*
 * First step of changing the password: proving control of the stored mobile number with an SMS
 * code. initViews loads the stored users, takes the first one's mobile and shows it masked. The
 * get-code button asks the presenter for a type-3 code, and the presenter drives the button's
 * countdown through countDownStart and countDownFinish. Next checks the entered code with the same
 * type, and checkCodeSuccess then opens ChangePasswordNextActivity with the mobile. The screen
 * joins ActivityManager's temp stack on create and leaves it on destroy.
 */
package com.telvaza.shop.module.mine.setting.changepassword;

import android.content.Intent;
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
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.utils.ActivityManager;
import com.telvaza.shop.utils.StringUtils;
import com.telvaza.shop.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改密码
 */

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mobile_hint)
    TextView tvMobileHint;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.btn_getSms)
    Button btnGetSms;

    private ChangePasswordContract.Presenter presenter;
    /**
     * Stays null when no user is stored, and is then passed unchanged to the presenter and the
     * next screen.
     */
    private String mobile;
    private List<UserInfo> userList;


    @Override
    public int getContentViewId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Joins the same temp stack that ChangePasswordNextActivity later calls exitTempActivity
        // on.
        ActivityManager.getScreenManager().pushActivityToTemp(this);
        setTitleStr();
        initViews();
        presenter = new ChangePasswordPresenter(this, this);
    }

    private void setTitleStr() {
        tvTitle.setText(getResources().getString(R.string.change_password));
    }

    private void initViews() {
        userList = new ArrayList<>();
        DaoUtils.init();
        // The empty list created above is replaced by whatever loadAll returns.
        userList = DaoUtils.getUserInfoManger().loadAll();

        setMobile(userList);

    }

    @OnClick({R.id.tv_left, R.id.btn_getSms, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_getSms:

                // The same type value, 3, is passed to checkCode below.
                presenter.getSmsCode(mobile, 3);
                break;
            case R.id.btn_next:
                // A code that is empty or only whitespace gets a hint toast and is never sent.
                if (TextUtils.isEmpty(etSmsCode.getText().toString().trim())) {
                    toast(getResources().getString(R.string.sms_hint));
                    break;
                } else {
                    presenter.checkCode(mobile, etSmsCode.getText().toString().trim(), 3);

                }

                break;


        }

    }

    public void setMobile(List<UserInfo> userList) {
        // Only the first stored user is used. With no users, the hint keeps its layout text and
        // mobile stays null.
        if (userList != null && userList.size() > 0) {
            mobile = userList.get(0).getMobile();
            // The mobile goes through StringUtils.getEncryptMobile and is placed between the
            // before and after hint strings.
            tvMobileHint.setText(getResources().getString(R.string.phone_getsms_hint_before) + StringUtils.getEncryptMobile(mobile) + getResources().getString(R.string.phone_getsms_hint_after));

        }
    }

    @Override
    public void toast(String msg) {
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);

    }

    @Override
    public void countDownStart(long secondsUntilFinished) {
        // For example, 59 shows as "59" followed by the second string. The button stays disabled
        // until countDownFinish, so no new request can start during the countdown.
        btnGetSms.setText(secondsUntilFinished + getResources().getString(R.string.second));
        btnGetSms.setEnabled(false);
    }

    @Override
    public void countDownFinish() {
        btnGetSms.setText(getResources().getString(R.string.get_sms));
        btnGetSms.setEnabled(true);
    }

    @Override
    public void checkCodeSuccess() {
        Intent intent = new Intent(this, ChangePasswordNextActivity.class);
        intent.putExtra("mobile", mobile);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the temp stack and releases the presenter, so neither keeps a reference to this
        // destroyed screen.
        ActivityManager.getScreenManager().popActivityFromTemp(this);
        if (presenter != null) {
            presenter.onDestory();
            presenter = null;
        }
    }
}
