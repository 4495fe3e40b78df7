/*
 * Profile tab that shows the signed-in user's avatar, nickname, authorization state and goods
 * count, and routes taps to order, goods, settings, help and contact screens. isLogin recomputes
 * the login state on each resume, when the fragment is shown again, and when the login screen
 * returns. It reads a token and uid from shared preferences; when both are present it creates a
 * MinePresenter and asks it for user data, which comes back through getMineUserData. Most rows
 * check the cached login flag and open the quick-login screen for a result when signed out. The
 * contact row checks the phone-call permission first and shows a dial dialog once it is held.
 */
package com.telvaza.shop.module.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseFragment;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.model.MineUserDataBean;
import com.telvaza.shop.module.login.quicklogin.QuickLoginActivity;
import com.telvaza.shop.module.mine.checkoutOrder.CheckoutOrderActivity;
import com.telvaza.shop.module.mine.claimPaymentOrder.claimOrderList.ClaimPaymentOrderActivity;
import com.telvaza.shop.module.mine.myGoodsList.MyGoodsListActivity;
import com.telvaza.shop.module.mine.persionaldata.PersionalDataActivity;
import com.telvaza.shop.module.mine.setting.SettingActivity;
import com.telvaza.shop.module.order.orderlist.OrderListActivity;
import com.telvaza.shop.module.shopcart.shopauth.ShareAuthActivity;
import com.telvaza.shop.utils.LogUtils;
import com.telvaza.shop.utils.RxBus;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.utils.ToastUtils;
import com.telvaza.shop.widegt.CircleImageView;
import com.telvaza.shop.widegt.ShopCustomDialog;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * 个人中心
 */

public class MineFragment extends BaseFragment implements MineContract.View {

    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.circleImageView)
    CircleImageView mCircleImageView;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.iv_mine_auth)
    ImageView mIvMineAuth;
    @BindView(R.id.tv_mine_auth)
    TextView mTvMineAuth;
    @BindView(R.id.rl_mine_auth)
    RelativeLayout mRlMineAuth;
    @BindView(R.id.tv_all_order)
    TextView mTvAllOrder;
    @BindView(R.id.ll_no_pay)
    LinearLayout mLlNoPay;
    @BindView(R.id.ll_no_get)
    LinearLayout mLlNoGet;
    @BindView(R.id.ll_use)
    LinearLayout mLlUse;
    @BindView(R.id.ll_refund)
    LinearLayout mLlRefund;
    @BindView(R.id.ll_payment)
    LinearLayout mLlPayment;
    @BindView(R.id.ll_mine_goods)
    LinearLayout mLlMineGoods;
    @BindView(R.id.ll_call_me)
    LinearLayout mLlCallMe;
    /**
     * Goods-count row, shown only when the fetched count is non-empty and not "0".
     */
    @BindView(R.id.ll_use_count)
    LinearLayout llUseCount;
    @BindView(R.id.tv_use_count)
    TextView mTvUseCount;

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are usable only
     * between those two calls.
     */
    Unbinder unbinder;


    /**
     * Request code for the quick-login screen; onActivityResult rechecks login only for this code.
     */
    private final int REQUEST_CODE = 1001;
    /**
     * Tags the call-permission request so the permission callbacks can recognise their own result.
     */
    private final int REQUESTPERMITION_CODE = 1002;
    /**
     * Passed to the settings dialog shown when the call permission has been permanently denied.
     */
    private final int REQUEST_CODE_SETTING = 1003;

    /**
     * Result of the last isLogin check. Click handlers read this flag instead of preferences, so
     * it is only as fresh as the last resume, show or login result.
     */
    private boolean isLogin;
    private View rootView;
    /**
     * Replaced by a new presenter on every logged-in check and null until the first one.
     */
    private MineContract.Presenter presenter;

    public MineFragment() {
    }

    /**
     * No-argument factory; no Bundle is attached to the fragment.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding here activates the @BindView fields and @OnClick handler. The returned Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        DaoUtils.init();
        return rootView;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isLogin();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on return from any screen opened here, so the header reflects login changes
        // made elsewhere.
        isLogin();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the view hierarchy is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_help, R.id.circleImageView, R.id.tv_nickname, R.id.iv_setting, R.id.rl_mine_auth, R.id.tv_all_order,
            R.id.ll_no_pay, R.id.ll_no_get, R.id.ll_use, R.id.ll_refund, R.id.ll_payment, R.id.ll_mine_goods, R.id.ll_call_me, R.id.ll_checkout_order})
    public void onViewClicked(View view) {
        // Dispatches by clicked view id. Guarded cases share one shape: when logged in, open the
        // target; otherwise open QuickLoginActivity for REQUEST_CODE with a fade transition, so
        // that onActivityResult refreshes the header afterwards. Help and settings open without
        // any login check.
        switch (view.getId()) {
            case R.id.ll_help:
                startActivity(new Intent(getContext(),HelpCenterActivity.class));
                break;
            //头像
            case R.id.circleImageView:
                // Avatar and nickname lead to the same personal-data screen. The
                // overridePendingTransition call straight after startActivityForResult applies the
                // fade to the login screen's entry.
                if (isLogin) {
                    startActivity(new Intent(getContext(), PersionalDataActivity.class));
                } else {
                    startActivityForResult(new Intent(getContext(), QuickLoginActivity.class), REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                }
                break;
            //名字
            case R.id.tv_nickname:
                if (isLogin) {
                    startActivity(new Intent(getContext(), PersionalDataActivity.class));
                } else {
                    startActivityForResult(new Intent(getContext(), QuickLoginActivity.class), REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                }
                break;
            //设置
            case R.id.iv_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            //授权
            case R.id.rl_mine_auth:
                if (isLogin) {
                    // The authorization row is visible only while logged in (see isLogin), but the
                    // flag is still checked here.
                    startActivity(new Intent(getContext(), ShareAuthActivity.class));
                } else {
                    startActivityForResult(new Intent(getContext(), QuickLoginActivity.class), REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                }
                break;
            //全部订单
            case R.id.tv_all_order:
                if (isLogin) {
                    startActivity(new Intent(getContext(), OrderListActivity.class));
                } else {
                    startActivityForResult(new Intent(getContext(), QuickLoginActivity.class), REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                }
                break;
            //待付款
            case R.id.ll_no_pay:
                if (isLogin) {
                    // The order list receives a "tag" extra that matches the tapped row: 1 unpaid,
                    // 2 waiting to collect, 3 to use, 4 refund or after-sale. The all-orders entry
                    // sends no tag.
                    Intent intent = new Intent(getContext(), OrderListActivity.class);
                    intent.putExtra("tag", 1);
                    startActivity(intent);
                } else {
                    startActivityForResult(new Intent(getContext(), QuickLoginActivity.class), REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                }
                break;
            //待领取
            case R.id.ll_no_get:
                if (isLogin) {
                    Intent intent = new Intent(getContext(), OrderListActivity.class);
                    intent.putExtra("tag", 2);
                    startActivity(intent);
                } else {
                    startActivityForResult(new Intent(getContext(), QuickLoginActivity.class), REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                }
                break;
            //去使用
            case R.id.ll_use:
                if (isLogin) {
                    Intent intent = new Intent(getContext(), OrderListActivity.class);
                    intent.putExtra("tag", 3);
                    startActivity(intent);
                } else {
                    startActivityForResult(new Intent(getContext(), QuickLoginActivity.class), REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                }
                break;
            //退款售后
            case R.id.ll_refund:
                if (isLogin) {
                    Intent intent = new Intent(getContext(), OrderListActivity.class);
                    intent.putExtra("tag", 4);
                    startActivity(intent);
                } else {
                    startActivityForResult(new Intent(getContext(), QuickLoginActivity.class), REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                }
                break;
            //认领付款单
            case R.id.ll_payment:
                if (isLogin) {
                    startActivity(new Intent(getContext(), ClaimPaymentOrderActivity.class));
                } else {
                    startActivityForResult(new Intent(getContext(), QuickLoginActivity.class), REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                }
                break;
            //提现订单
            case R.id.ll_checkout_order:
                if (isLogin) {
                    startActivity(new Intent(getContext(), CheckoutOrderActivity.class));
                } else {
                    startActivityForResult(new Intent(getContext(), QuickLoginActivity.class), REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                }
                break;
            //我的商品
            case R.id.ll_mine_goods:
                if (isLogin) {
                    startActivity(new Intent(getContext(), MyGoodsListActivity.class));
                } else {
                    startActivityForResult(new Intent(getContext(), QuickLoginActivity.class), REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                }
                break;
            //联系我们
            case R.id.ll_call_me:
                // The dialog opens only if CALL_PHONE is already held. Otherwise the permission
                // request runs, and permissionListener opens the dialog once the permission is
                // granted.
                if (AndPermission.hasPermission(getActivity(), Manifest.permission.CALL_PHONE)) {
                    callUsDialog();
                } else {
                    requestPermission();
                }
                break;
        }

    }

    /**
     * 判断是否登录
     */
    public void isLogin() {
        // Both the token and the uid must be non-empty to count as logged in; if either is
        // missing, the signed-out branch runs.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token")) && !TextUtils.isEmpty(SPUtils.getInstance().getString("uid"))) {
            isLogin = true;
            mRlMineAuth.setVisibility(View.VISIBLE);
            // A new presenter is built on each check, so each resume, show or login return issues
            // a fresh user-data request.
            presenter = new MinePresenter(getContext(), this);
            presenter.getMineUserData();
        } else {
            isLogin = false;
            // Signed out: the authorization row is hidden and the header is reset to the
            // login/register label and the default avatar, because no user data will arrive to
            // overwrite them.
            mRlMineAuth.setVisibility(View.GONE);
            mTvNickname.setText(getResources().getString(R.string.login_register));
            mCircleImageView.setImageResource(R.mipmap.ic_face_img);
        }
    }

    /**
     * Shows the support number from resources. Call uses ACTION_DIAL, which opens the dialer with
     * the number filled in and does not place the call itself.
     */
    public void callUsDialog() {
        ShopCustomDialog.Builder builder = new ShopCustomDialog.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.tel));
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.call), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The URI is the tel_hint string followed by the tel string, both read from
                // resources.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(getResources().getString(R.string.tel_hint) + getResources().getString(R.string.tel)));
                // NEW_TASK lets the dialer start as its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        ShopCustomDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void toast(String msg) {
        // Every message from the presenter is shown in the success style.
        ToastUtils.getInstance().showSuccessToast(getContext(), msg, Toast.LENGTH_SHORT);

    }

    @Override
    public void getMineUserData(MineUserDataBean userDataBean) {
        RxBus.get().post("cart_count", Integer.valueOf(userDataBean.getCart_num()));
        Glide.with(getContext()).load(userDataBean.getHead_pic()).error(R.mipmap.ic_face_img).into(mCircleImageView);
        if (!TextUtils.isEmpty(userDataBean.getNickname())) {
            mTvNickname.setText(userDataBean.getNickname());
        }
        // Example: a goods_num of "3" shows the row with 3. A value of "0", "" or null hides it.
        if (!TextUtils.isEmpty(userDataBean.getGoods_num()) && !TextUtils.equals("0", userDataBean.getGoods_num())) {
            llUseCount.setVisibility(View.VISIBLE);
            mTvUseCount.setText(userDataBean.getGoods_num());
        } else {
            llUseCount.setVisibility(View.GONE);
        }
        // Only the exact string "1" counts as authorized. Any other value, null included, shows
        // the not-authorized icon and text.
        if (TextUtils.equals(userDataBean.getIs_auth(), "1")) {
            mIvMineAuth.setImageResource(R.mipmap.ic_mine_auth);
            mTvMineAuth.setText(getResources().getString(R.string.mine_auth));
        } else {
            mIvMineAuth.setImageResource(R.mipmap.ic_mine_no_auth);
            mTvMineAuth.setText(getResources().getString(R.string.mine_no_auth));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so login state is re-read whether the user signed in or
        // backed out.
        if (requestCode == REQUEST_CODE) {
            isLogin();
        }
    }

    /**
     * Requests the call permission.
     */
    public void requestPermission() {
        // Requests Permission.PHONE[1] under REQUESTPERMITION_CODE; the outcome arrives in
        // permissionListener.
        AndPermission.with(this)
                .requestCode(REQUESTPERMITION_CODE)
                .permission(Permission.PHONE[1])
                .callback(permissionListener)
                .start();
    }


    /**
     * Dynamic authority application listener.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // Successfully.
            if (requestCode == REQUESTPERMITION_CODE) {
                // The dialog opens only when CALL_PHONE is in the granted list; a grant of
                // anything else does nothing here.
                if (grantPermissions.contains(Manifest.permission.CALL_PHONE)) {
                    callUsDialog();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // Failure.
            if (AndPermission.hasAlwaysDeniedPermission(getContext(), deniedPermissions)) {
                // Only permanently denied permissions lead to the settings dialog, which is
                // started on the host activity with REQUEST_CODE_SETTING. An ordinary denial ends
                // without a message, and the user can tap the contact row to be asked again.
                LogUtils.v("dev", deniedPermissions.toString());
                // Some permissions have been denied and cannot be applied for again.
                AndPermission.defaultSettingDialog(getActivity(), REQUEST_CODE_SETTING).setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置").show();
            }
        }
    };

    /**
     * Rationale.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Explains the request before it continues; other request codes are ignored.
            if (requestCode == REQUESTPERMITION_CODE) {
                showDialog("", "小呵需要拨打电话和管理通话权限，请授权", rationale);
            }
        }
    };

    public void showDialog(String title, String message, final Rationale rationale) {
        // Both buttons close the dialog first. The positive button resumes the paused permission
        // request and the negative button cancels it.
        AlertDialog.newBuilder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        rationale.resume();// To continue request permission.
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        rationale.cancel();// To stop authorization.
                    }
                })
                .show();
    }
}
