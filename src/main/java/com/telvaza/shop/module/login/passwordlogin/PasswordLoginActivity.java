/*
 * Login screen for phone number and password: the click handler checks the input locally and
 * passes it to the presenter, which calls back through loginSuccess, toBindPhone and
 * thirdLoginSuccess. The same handler starts third-party authorization, opens the register,
 * forgot-password and agreement screens, and slides over to quick login. The screen joins
 * ActivityManager's temp set in onCreate and leaves it in onDestroy, and successful logins call
 * exitTempActivity on that set. The presenter is built in onCreate and must exist before clicks,
 * state saving or destroy reach it.
 */
package com.telvaza.shop.module.login.passwordlogin;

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
import com.telvaza.shop.module.login.quicklogin.QuickLoginActivity;
import com.telvaza.shop.module.login.register.RegisterActivity;
import com.telvaza.shop.utils.ActivityManager;
import com.telvaza.shop.utils.ActivitySwitcher;
import com.telvaza.shop.utils.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PasswordLoginActivity extends BaseActivity implements PasswordLoginContract.View{

    @BindView(R.id.iv_close)
    ImageButton mIvClose;

    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.et_password)
    EditText mEtPassword;

    @BindView(R.id.checkbox_agreement)
    CheckBox mCheckboxAgreement;

    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;

    @BindView(R.id.tv_login)
    TextView mTvLogin;

    @BindView(R.id.tv_quick)
    TextView mTvQuick;

    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;

    @BindView(R.id.iv_sina)
    ImageView mIvSina;

    @BindView(R.id.iv_qq)
    ImageView mIvQq;

    @BindView(R.id.tv_forget)
    TextView mTvForget;

    @BindView(R.id.tv_register)
    TextView mTvRegister;

    @BindView(R.id.rootView)
    LinearLayout mRootView;

    private PasswordLoginContract.Presenter mPresenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_password_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter keeps this activity as its view, so login results arrive here until the
        // activity is destroyed.
        mPresenter = new PasswordPresenter(this);
        // Paired with popActivityFromTemp in onDestroy; exitTempActivity after a login acts on
        // this set.
        ActivityManager.getScreenManager().pushActivityToTemp(this);
    }

    @OnClick({R.id.iv_close, R.id.tv_login, R.id.tv_quick,
            R.id.iv_wechat, R.id.iv_sina, R.id.iv_qq,
            R.id.tv_forget, R.id.tv_register, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                break;
            case R.id.tv_quick:
                animatedStartActivity();
                break;
            case R.id.tv_login:
                // Checks run in order and stop at the first failure with its toast; the trimmed
                // value is tested, so a field of only spaces counts as empty.
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    toast(getResources().getString(R.string.phone_non));
                    return;
                }
                // Only the length is checked after trimming: a 10-digit entry shows phone_error,
                // an 11-digit one passes, and inner spaces count toward the length.
                if (mEtPhone.getText().toString().trim().length() != 11) {
                    toast(getResources().getString(R.string.phone_error));
                    return;
                }
                if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                    toast(getResources().getString(R.string.password_hint));
                    return;
                }
                if (!mCheckboxAgreement.isChecked()) {
                    toast(getResources().getString(R.string.agreement_error));
                    return;
                }
                // Trimmed values are sent, so leading or trailing spaces in the password are
                // dropped.
                mPresenter.pswLogin(this,mEtPhone.getText().toString().trim(), mEtPassword.getText().toString().trim());
                break;
            case R.id.tv_forget:
                Intent intentForget = new Intent(this, RegisterActivity.class);
                // The tag extra picks the RegisterActivity mode: 2 here for forgot password, 0 for
                // register, and 1 from toBindPhone.
                intentForget.putExtra("tag", 2);
                startActivity(intentForget);
                overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                break;
            case R.id.tv_register:
                //注册
                Intent intentRegister = new Intent(this, RegisterActivity.class);
                intentRegister.putExtra("tag", 0);
                startActivity(intentRegister);
                overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                break;
            case R.id.iv_wechat:
                // The authorization result goes to the presenter's listener, not back to this
                // method.
                mPresenter.getThirdAuth(this, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_sina:
                mPresenter.getThirdAuth(this, SHARE_MEDIA.SINA);
                break;
            case R.id.iv_qq:
                mPresenter.getThirdAuth(this, SHARE_MEDIA.QQ);
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(this,UserAgreementActivity.class);
                intent.putExtra("url","https://share-test.example/v1/user/agreement");
                intent.putExtra("title","用户协议");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Plays the enter animation on the root view every time the screen resumes, including on
        // return from the screens opened above.
        ActivitySwitcher.animationIn(mRootView, getWindowManager());
        super.onResume();
    }

    private void animatedStartActivity() {
        final Intent intent = new Intent(getApplicationContext(), QuickLoginActivity.class);
        // The system transition is suppressed here and by overridePendingTransition(0, 0), so only
        // the root view's slide-out is seen; the next activity starts only after that animation
        // reports it has finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ActivitySwitcher.animationOut(mRootView, getWindowManager(), new ActivitySwitcher.AnimationFinishedListener() {
            @Override
            public void onAnimationFinished() {
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void toast(String msg) {
        // Validation messages and presenter messages all go through this one method.
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded in case the presenter was never created; it releases the share SDK before the
        // screen leaves the temp set.
        if(mPresenter != null){
            mPresenter.onActivityDestroy(this);
        }
        ActivityManager.getScreenManager().popActivityFromTemp(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards state saving to the share SDK through the presenter.
        mPresenter.onSaveInstanceState(this, outState);
    }

    @Override
    public void loginSuccess() {
        finish();
        // Finishes this screen, then exits the temp set it joined in onCreate.
        ActivityManager.getScreenManager().exitTempActivity();
    }

    @Override
    public void toBindPhone(String third_id,int type) {
        Intent intent = new Intent(this,RegisterActivity.class);
        intent.putExtra("third_id",third_id);
        intent.putExtra("type",type);
        // Tag 1 opens RegisterActivity in phone-binding mode with the third-party id and the
        // platform type code from the presenter (1, 2 or 3).
        intent.putExtra("tag",1);
        startActivity(intent);
    }

    @Override
    public void thirdLoginSuccess() {
        // Unlike loginSuccess, this does not call finish() itself.
        ActivityManager.getScreenManager().exitTempActivity();
    }

}
