/*
 * Login screen that signs a user in with a phone number and SMS code, or through a third-party
 * account, and leaves all network and SDK work to QuickLoginPresenter. Each click is checked
 * locally first and then handed to the presenter. The presenter answers through the
 * QuickLoginContract.View methods to run the SMS countdown, report success or open
 * RegisterActivity so a phone can be bound. The activity joins the ActivityManager temp stack in
 * onCreate and leaves it in onDestroy, and result and saved-state callbacks are passed on to
 * UMShareAPI so third-party authorization can finish.
 */
package com.telvaza.shop.module.login.quicklogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.module.login.UserAgreementActivity;
import com.telvaza.shop.module.login.passwordlogin.PasswordLoginActivity;
import com.telvaza.shop.module.login.register.RegisterActivity;
import com.telvaza.shop.utils.ActivityManager;
import com.telvaza.shop.utils.ActivitySwitcher;
import com.telvaza.shop.utils.ToastUtils;
import com.telvaza.shop.widegt.VerifyCode;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class QuickLoginActivity extends BaseActivity implements QuickLoginContract.View {

    @BindView(R.id.iv_close)
    ImageButton mIvClose;
    @BindView(R.id.tv_password)
    TextView mTvPassword;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_picture)
    EditText mEtPicture;
    @BindView(R.id.verfycode)
    VerifyCode mVerfycode;
    @BindView(R.id.et_sms)
    EditText mEtSms;
    @BindView(R.id.tv_get_sms)
    TextView mTvGetSms;
    @BindView(R.id.checkbox_agreement)
    CheckBox mCheckboxAgreement;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R.id.iv_sina)
    ImageView mIvSina;
    @BindView(R.id.iv_qq)
    ImageView mIvQq;
    @BindView(R.id.rootView)
    LinearLayout mRootView;

    /**
     * Set in onCreate; every click handler and lifecycle hook below assumes it is non-null.
     */
    private QuickLoginContract.Presenter mPresenter;


    @Override
    public int getContentViewId() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with popActivityFromTemp in onDestroy; both success callbacks call
        // exitTempActivity on this same stack.
        ActivityManager.getScreenManager().pushActivityToTemp(this);
        mPresenter = new QuickLoginPresenter(this);
    }

    /**
     * One handler serves every listed view id and picks the action from the clicked view's id.
     */
    @OnClick({R.id.tv_get_sms, R.id.iv_close, R.id.tv_login,
            R.id.tv_agreement, R.id.iv_wechat, R.id.iv_sina, R.id.iv_qq, R.id.tv_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_sms: {
                // Checks run in order and only the first failing one shows a toast. For example,
                // "1380013800" has 10 digits, so it gets phone_error even when the picture code is
                // also wrong.
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    toast(getResources().getString(R.string.phone_non));
                } else if (mEtPhone.getText().toString().trim().length() != 11) {
                    toast(getResources().getString(R.string.phone_error));
                } else if (!mVerfycode.isEqualsIgnoreCase(mEtPicture.getText().toString().trim())) {
                    toast(getResources().getString(R.string.pictrue_error));
                } else {
                    // The trimmed number and the type value 2 go to the presenter unchanged, and
                    // it passes them on to the HTTP call.
                    mPresenter.getSms(this, mEtPhone.getText().toString().trim(), 2);
                }
            }
            break;
            case R.id.iv_close: {
                finish();
                overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
            }
            break;
            case R.id.tv_login: {
                // Login repeats the three SMS checks, because the fields can change after a code
                // was sent. It then also needs a non-empty SMS code and a ticked agreement box.
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    toast(getResources().getString(R.string.phone_non));
                } else if (mEtPhone.getText().toString().trim().length() != 11) {
                    toast(getResources().getString(R.string.phone_error));
                } else if (!mVerfycode.isEqualsIgnoreCase(mEtPicture.getText().toString().trim())) {
                    toast(getResources().getString(R.string.pictrue_error));
                } else if (TextUtils.isEmpty(mEtSms.getText().toString().trim())) {
                    toast(getResources().getString(R.string.sms_hint));
                } else if (!mCheckboxAgreement.isChecked()) {
                    toast(getResources().getString(R.string.agreement_error));
                } else {
                    mPresenter.quickLogin(this, mEtPhone.getText().toString().trim(), mEtSms.getText().toString().trim());
                }
            }
            break;
            case R.id.tv_agreement: {
                Intent intent = new Intent(this, UserAgreementActivity.class);
                // The page address and title are sent as extras under the keys "url" and "title".
                intent.putExtra("url", "https://share-test.example/v1/user/agreement");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }
            break;
            case R.id.iv_wechat: {
                // Each social icon starts authorization for its own platform. The result comes
                // back through the presenter's auth listener, not through this handler.
                mPresenter.getThirdAuth(QuickLoginActivity.this, SHARE_MEDIA.WEIXIN);
            }
            break;
            case R.id.iv_sina: {
                mPresenter.getThirdAuth(QuickLoginActivity.this, SHARE_MEDIA.SINA);
            }
            break;
            case R.id.iv_qq: {
                mPresenter.getThirdAuth(QuickLoginActivity.this, SHARE_MEDIA.QQ);
            }
            break;
            case R.id.tv_password: {
                animatedStartActivity();
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share SDK finish the authorization flow that getThirdAuth started in another
        // app or screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void animatedStartActivity() {

        // FLAG_ACTIVITY_NO_ANIMATION together with overridePendingTransition(0, 0) suppresses the
        // system transitions, so the custom animationOut on mRootView is the only visible effect.
        final Intent intent = new Intent(getApplicationContext(), PasswordLoginActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ActivitySwitcher.animationOut(mRootView, getWindowManager(), new ActivitySwitcher.AnimationFinishedListener() {
            @Override
            public void onAnimationFinished() {
                // Runs only after the out-animation ends. finish removes this screen, so Back does
                // not return to it from the password login screen.
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter releases the share API and cancels any running SMS timer here, so timer
        // ticks stop calling back into this finished view.
        mPresenter.onActivityDestroy(this);
        ActivityManager.getScreenManager().popActivityFromTemp(this);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstanceState(this, outState);
    }

    @Override
    public void toast(String msg) {
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void countDonwIng(long millisUntilFinished) {
        // The value is already whole seconds, because the presenter divides milliseconds by 1000.
        // For example, 59000 ms shows "59" followed by the seconds label, and the button stays
        // disabled so no new request can be made meanwhile.
        mTvGetSms.setText(millisUntilFinished + getResources().getString(R.string.second));
        mTvGetSms.setEnabled(false);
    }

    @Override
    public void countDonwFinish(boolean isFinish) {
        // Resets only when isFinish is true. It also refreshes the picture code, so the user has
        // to enter a new one before the next SMS request.
        if (isFinish) {
            mTvGetSms.setText(getResources().getString(R.string.get_sms));
            mTvGetSms.setEnabled(true);
            mVerfycode.refresh();
        }
    }

    @Override
    public void loginSuccess() {
        ActivityManager.getScreenManager().exitTempActivity();
    }

    @Override
    public void toBindPhone(String third_id, int type) {
        // third_id and type are the values thirdLogin sent (1 WeChat, 2 Sina, 3 QQ).
        // RegisterActivity receives them along with tag 1.
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("third_id", third_id);
        intent.putExtra("type", type);
        intent.putExtra("tag", 1);//第三方过来
        startActivity(intent);
    }

    @Override
    public void thirdLoginSuccess() {
        ActivityManager.getScreenManager().exitTempActivity();
    }
}
