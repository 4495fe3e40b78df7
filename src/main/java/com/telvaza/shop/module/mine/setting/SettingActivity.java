/*
 * Runs the settings screen and its login-dependent actions. The activity creates a
 * SettingPresenter and passes itself in as the View the presenter reports to. On every resume it
 * re-reads the stored token and uid to set isLogin and the login/logout label. Certification,
 * change phone and change password open their screens when the user is logged in, and open quick
 * login otherwise. Logout runs in order: confirmation dialog, then presenter.loginOut, then
 * loginOutSuccess, which clears the stored session and closes the screen.
 */
package com.telvaza.shop.module.mine.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.module.login.UserAgreementActivity;
import com.telvaza.shop.module.login.quicklogin.QuickLoginActivity;
import com.telvaza.shop.module.mine.setting.changepassword.ChangePasswordActivity;
import com.telvaza.shop.module.mine.setting.changephonenumber.ChangePhoneNumberActivity;
import com.telvaza.shop.module.shopcart.shopauth.ShareAuthActivity;
import com.telvaza.shop.receiver.jPush.JPushUtil;
import com.telvaza.shop.utils.AppUtils;
import com.telvaza.shop.utils.RxBus;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.utils.ToastUtils;
import com.telvaza.shop.widegt.ShopCustomDialog;

public class SettingActivity extends BaseActivity implements SettingContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_current_version)
    TextView tv_current_version;//当前版本
    @BindView(R.id.tv_login)
    TextView tv_login;//登录/退出登录

    private ShopCustomDialog.Builder builder;
    /**
     * Kept as a field so loginOutSuccess can dismiss the confirmation dialog once the logout
     * request succeeds.
     */
    private ShopCustomDialog customDialog;
    /**
     * Written only by isLogin(); read by each click branch that depends on a session.
     */
    private boolean isLogin;
    private SettingContract.Presenter presenter;


    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setTitle();
        initViews();


    }


    public void setTitle() {
        tv_title.setText(getResources().getString(R.string.setting));
    }


    public void initViews() {
        // The activity serves both as the View the presenter calls back and as the Context for its
        // progress subscriber. The presenter reads the stored uid once, at this point.
        presenter = new SettingPresenter(this, this);
        tv_current_version.setText(getResources().getString(R.string.version_hint) + AppUtils.getLocalVersionName(this));
        // Called here, before loginOutSuccess can reach DaoUtils.getUserInfoManger().
        DaoUtils.init();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on each resume rather than only on create, so coming back from quick login
        // updates the label and every isLogin branch below.
        isLogin();
    }


    @OnClick({R.id.tv_certification, R.id.tv_change_phone, R.id.tv_change_password, R.id.tv_about, R.id.tv_left, R.id.tv_login})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_login:
                // With a session, the tap asks for confirmation before logging out; without one,
                // it opens quick login.
                if (isLogin) {
                    showIsLoginoutDialog();

                } else {
                    startActivity(new Intent(this, QuickLoginActivity.class));
                }
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_certification:
                if (isLogin) {
                    startActivity(new Intent(this, ShareAuthActivity.class));
                } else {
                    startActivity(new Intent(this, QuickLoginActivity.class));
                }
                break;
            case R.id.tv_change_phone:
                if (isLogin) {
                    startActivity(new Intent(this, ChangePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(this, QuickLoginActivity.class));
                }
                break;
            case R.id.tv_change_password:
                if (isLogin) {
                    startActivity(new Intent(this, ChangePasswordActivity.class));
                } else {
                    startActivity(new Intent(this, QuickLoginActivity.class));
                }
                break;
            case R.id.tv_about:
                // Opens whatever the login state is; the screen receives its title and address
                // through the "title" and "url" extras.
                Intent toWebIntent = new Intent(this, UserAgreementActivity.class);
                toWebIntent.putExtra("title", "关于我们");
                toWebIntent.putExtra("url", "http://share.example/v1/user/about");
                startActivity(toWebIntent);
                break;
        }
    }


    public void isLogin() {
        // Counts as logged in only when both token and uid are non-empty. For example, a stored
        // token with an empty uid is treated as logged out.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token")) && !TextUtils.isEmpty(SPUtils.getInstance().getString("uid"))) {
            tv_login.setText(getResources().getString(R.string.logout));
            isLogin = true;

        } else {
            tv_login.setText(getResources().getString(R.string.login));

            isLogin = false;
        }
    }

    public void showIsLoginoutDialog() {
        builder = new ShopCustomDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.is_loginout));
        // Confirming starts the logout request; customDialog is dismissed later, in
        // loginOutSuccess.
        builder.setPositiveButton(getResources().getString(R.string.confim), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                presenter.loginOut();


            }
        });

        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        customDialog = builder.create();
        customDialog.show();

    }

    @Override
    public void toast(String msg) {
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);

    }

    @Override
    public void loginOutSuccess() {
        // Null if no confirmation dialog was ever shown on this screen.
        if (customDialog != null) {
            customDialog.dismiss();
        }

        // Posts 0 on the RxBus "cart_count" channel so subscribers can reset the cart count.
        RxBus.get().post("cart_count", 0);
        // Blanking token and uid is what makes isLogin report logged out. The local user record
        // and the push alias are cleared as well.
        SPUtils.getInstance().put("token", "");
        SPUtils.getInstance().put("uid", "");
        DaoUtils.getUserInfoManger().deleteUserInfo();
        JPushUtil.setAlias(this, "");

        isLogin();
        finish();
    }
}
