/*
 * First step of changing the phone number. It shows the stored account mobile in masked form,
 * requests an SMS code for it and submits the entered code through the presenter. The presenter
 * answers through countDownStart, countDownFinish and getNextCommitData, and the last of these
 * opens the second step. The activity adds itself to the ActivityManager temp list in onCreate and
 * removes itself in onDestroy, so the second step can close both screens at once.
 */
package com.telvaza.shop.module.mine.setting.changephonenumber;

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
 * 更改手机号第一步界面
 */
public class ChangePhoneNumberActivity extends BaseActivity implements ChangePhoneNumberContract.View {

    @BindView(R.id.btn_getSms)
    Button btnGetSms;
    @BindView(R.id.tv_mobile_hint)
    TextView tvMobileHint;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String mobile;
    private List<UserInfo> userList;
    private ChangePhoneNumberContract.Presenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_phone_number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getScreenManager().pushActivityToTemp(this);
        setTitleStr();
        initViews();
        // The activity is passed as both the view and the context.
        presenter = new ChangePhoneNumberPresenter(this, this);
    }

    private void setTitleStr() {
        tvTitle.setText(getResources().getString(R.string.change_phone));
    }

    private void initViews() {
        userList = new ArrayList<>();
        DaoUtils.init();
        // Reads every stored UserInfo; DaoUtils.init is called before the manager is fetched.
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
                // Type 5 goes to both the SMS request and nextCommit in this step; the second step
                // asks for its SMS with 6.
                presenter.getSms(mobile, 5);
                break;
            case R.id.btn_next:
                // Blank or whitespace-only input only shows the hint, and no request is sent.
                if (TextUtils.isEmpty(etSmsCode.getText().toString().trim())) {
                    toast(getResources().getString(R.string.sms_hint));
                } else {
                    presenter.nextCommit(mobile, etSmsCode.getText().toString(), 5);
                }
                break;
        }
    }

    /**
     * 设置手机号
     *
     * @param userList
     */
    public void setMobile(List<UserInfo> userList) {
        // Only the first stored user is used; with no stored user, mobile stays null and the hint
        // keeps its layout text.
        if (userList != null && userList.size() > 0) {
            mobile = userList.get(0).getMobile();
            // The hint is the before string, then the mobile masked by
            // StringUtils.getEncryptMobile, then the after string.
            tvMobileHint.setText(getResources().getString(R.string.phone_getsms_hint_before) + StringUtils.getEncryptMobile(mobile) + getResources().getString(R.string.phone_getsms_hint_after));
        }
    }

    @Override
    public void toast(String msg) {
        // Every message, validation hints included, uses the success-style toast.
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void countDownStart(long secondsUntilFinished) {
        // Shows the remaining seconds followed by the second string, and keeps the button disabled
        // until countDownFinish re-enables it.
        btnGetSms.setText(secondsUntilFinished + getResources().getString(R.string.second));
        btnGetSms.setEnabled(false);
    }

    @Override
    public void countDownFinish() {
        btnGetSms.setText(getResources().getString(R.string.get_sms));
        btnGetSms.setEnabled(true);
    }

    @Override
    public void getNextCommitData() {
        Intent intent = new Intent(this, ChangePhoneNumberNextActivity.class);
        // Only opens the second step; this activity stays in the temp list until that step ends
        // the flow.
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivityFromTemp(this);
        // Lets the presenter cancel its timer and drop this view, so no tick reaches the destroyed
        // activity.
        if (presenter != null) {
            presenter.onDestory();
            presenter = null;
        }
    }
}
