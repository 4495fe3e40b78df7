/*
 * Second step of changing the phone number: the user enters a new mobile and the SMS code sent to
 * it. Input is checked in order (mobile present, mobile 11 characters, and for the finish button
 * the code present), and the first failing check shows a toast instead of calling the presenter.
 * After a successful change the presenter calls getchangeFinishDada. That asks ActivityManager to
 * exit the temp activities, which both steps added in onCreate.
 */
package com.telvaza.shop.module.mine.setting.changephonenumber;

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
 * 更改手机号第二步界面
 */
public class ChangePhoneNumberNextActivity extends BaseActivity implements ChangePhoneNumberNextContract.View {

    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.tv_get_sms)
    TextView tv_get_sms;
    @BindView(R.id.et_sms)
    EditText et_sms;
    @BindView(R.id.btn_finish)
    Button btn_finish;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private ChangePhoneNumberNextContract.Presenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_phone_number_next;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getScreenManager().pushActivityToTemp(this);
        setTitle();
        initViews();
        // The activity is passed as both view and context.
        presenter = new ChangePhoneNumberNextPresenter(this, this);
    }

    public void setTitle() {
        tv_title.setText(getResources().getString(R.string.change_phone));
    }

    public void initViews() {

    }

    @OnClick({R.id.btn_finish, R.id.tv_get_sms, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                if (TextUtils.isEmpty(et_phone_number.getText().toString().trim())) {
                    toast(getResources().getString(R.string.intput_new_phone_number_hint));
                } else if (et_phone_number.getText().toString().trim().length() != 11) {
                    toast(getResources().getString(R.string.phone_error));
                } else if (TextUtils.isEmpty(et_sms.getText().toString().trim())) {
                    toast(getResources().getString(R.string.sms_hint));
                } else {
                    // Both values are sent trimmed.
                    presenter.changeFinishCommit(et_phone_number.getText().toString().trim(), et_sms.getText().toString().trim());
                }
                break;
            case R.id.tv_get_sms:
                if (TextUtils.isEmpty(et_phone_number.getText().toString().trim())) {
                    toast(getResources().getString(R.string.intput_new_phone_number_hint));
                } else if (et_phone_number.getText().toString().trim().length() != 11) {
                    toast(getResources().getString(R.string.phone_error));
                } else {
                    // Type 6 is used for the new number, where the first step uses 5.
                    presenter.getSms(et_phone_number.getText().toString().trim(), 6);
                }
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    public void countDownStart(long secondsUntilFinished) {
        tv_get_sms.setText(secondsUntilFinished + getResources().getString(R.string.second));
        // The text view is disabled during the countdown, so no new request starts until
        // countDownFinish enables it again.
        tv_get_sms.setEnabled(false);
    }

    @Override
    public void countDownFinish() {
        tv_get_sms.setText(getResources().getString(R.string.get_sms));
        tv_get_sms.setEnabled(true);
    }

    @Override
    public void getchangeFinishDada() {
        // Ends the whole flow, the first step included, since both activities were pushed to the
        // temp list.
        ActivityManager.getScreenManager().exitTempActivity();
    }

    @Override
    public void toast(String msg) {
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivityFromTemp(this);
        if(presenter != null){
            // Cancels the presenter's timer and drops this view before the reference is cleared.
            presenter.onDestory();
            presenter = null;
        }
    }
}
