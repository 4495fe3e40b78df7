/*
 * Shows the details of one compensation order: the id from the launching intent's "tag" extra goes
 * to the presenter, whose reply arrives in getClaimOrderDetailsData and fills the bound views.
 * That reply also stores store_id and sku_id, which a tap on the goods row forwards to
 * GoodsDetailActivity. Tapping the phone number opens a confirm dialog that starts the dialer.
 * When the call permission is not yet held, it is first requested through AndPermission. onDestroy
 * detaches the view from the presenter, so a reply that arrives later is dropped.
 */
package com.telvaza.shop.module.mine.claimPaymentOrder.claimOrderDetails;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.model.ClaimPaymentOrderDetailsBean;
import com.telvaza.shop.module.home.GoodsDetail.GoodsDetailActivity;
import com.telvaza.shop.utils.DateTools;
import com.telvaza.shop.utils.GlideUtils;
import com.telvaza.shop.utils.LogUtils;
import com.telvaza.shop.utils.ToastUtils;
import com.telvaza.shop.widegt.ShopCustomDialog;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * 赔付订单明细
 */

public class ClaimPaymentOrderDetailsActivity extends BaseActivity implements ClaimPaymentOrderDetailsContract.View {
    @BindView(R.id.tv_left)
    ImageButton tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_attr)
    TextView tvAttr;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_claim_money)
    TextView tvClaimMoney;
    @BindView(R.id.tv_claim_type)
    TextView tvClaimType;
    @BindView(R.id.tv_claim_date)
    TextView tvClaimDate;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_goods_deposit)
    TextView tvGoodsDeposit;
    /**
     * Created in initViews and told to release its view in onDestroy.
     */
    private ClaimPaymentOrderDetailsPresenter presenter;
    /**
     * Compensation order id read from the "tag" extra and passed unchanged to the presenter; it is
     * null when the extra is absent.
     */
    private String compensate_id;

    /**
     * Both ids are filled only by the details reply; until it arrives they stay null, and a
     * goods-row click forwards null extras.
     */
    private String store_id;
    private String sku_id;
    /**
     * Request code for the call-permission request; the rationale and success callbacks act only
     * on this code.
     */
    private final int REQUESTPERMITION_CODE = 100;
    /**
     * Request code handed to the settings dialog that is shown when a permission has been refused
     * permanently.
     */
    private final int REQUEST_CODE_SETTING = 101;

    private RationaleListener rationaleListener;
    private PermissionListener permissionListener;

    @Override
    public int getContentViewId() {
        return R.layout.activity_claim_payment_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr();
        // Builds the permission listeners before the network request is issued.
        initViews();
    }

    private void initViews() {
        // Rationale handler for REQUESTPERMITION_CODE: it shows showDialog so the user can resume
        // or cancel the pending request.
        this.rationaleListener = new RationaleListener() { // 规则权限模式，建议申请权限。
            @Override
            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                // 展示一个自定义的Dialog
                switch (requestCode) {
                    case REQUESTPERMITION_CODE:
                        showDialog("", "小呵需要拨打电话和管理通话权限，请授权", rationale);
                        break;
                }
            }
        };
        this.permissionListener = new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                // 这里的requestCode就是申请时设置的requestCode。
                switch (requestCode) {
                    case REQUESTPERMITION_CODE:
                        // The dialog opens only when CALL_PHONE is among the granted permissions;
                        // the number is read back from tvTel, as set by the details reply.
                        if (grantPermissions.contains(Manifest.permission.CALL_PHONE)) {
                            // 权限申请成功
                            callUsDialog(tvTel.getText().toString().trim());
                        }
                        break;
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                // Only a permanent refusal leads to the settings dialog; an ordinary denial ends
                // without any message.
                if (AndPermission.hasAlwaysDeniedPermission(ClaimPaymentOrderDetailsActivity.this, deniedPermissions)) {
                    LogUtils.v("wjb", deniedPermissions.toString());
                    // 用默认的设置对话框引导用户手动授权
                    AndPermission.defaultSettingDialog(ClaimPaymentOrderDetailsActivity.this, REQUEST_CODE_SETTING)
                            .setTitle("权限申请失败")
                            .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                            .setPositiveButton("好，去设置")
                            .show();
                }
            }
        };
        compensate_id = getIntent().getStringExtra("tag");
        presenter = new ClaimPaymentOrderDetailsPresenter(this, this);
        presenter.getClaimOrderDetails(compensate_id);

    }

    private void setTitleStr() {
        tvTitle.setText(getResources().getString(R.string.claim_details));
    }


    @OnClick({R.id.tv_left, R.id.re_goods, R.id.tv_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tel:
                // With the permission already held, the dialog opens directly; otherwise the
                // request goes through permissionListener, which opens the same dialog on success.
                if (AndPermission.hasPermission(this, Manifest.permission.CALL_PHONE)) {
//					已经有此权限
                    callUsDialog(tvTel.getText().toString().trim());
                } else {
//					权限申请
                    requestPermission();
                }
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.re_goods:
                // The goods detail screen is keyed by the store and SKU ids kept from the details
                // reply.
                Intent intent = new Intent(this, GoodsDetailActivity.class);
                intent.putExtra("store_id", store_id);
                intent.putExtra("sku_id", sku_id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void toast(String msg) {
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void getClaimOrderDetailsData(ClaimPaymentOrderDetailsBean detailsBean) {
        // Keep the ids that the goods-row click needs later.
        store_id = detailsBean.getStore_id();
        sku_id = detailsBean.getSku_id();
        tvOrderId.setText(detailsBean.getCompensate_num());
        GlideUtils.loadImageView(this, detailsBean.getTitle_pic(), ivImg);
        tvName.setText(detailsBean.getTitle());
        tvAttr.setText(setProperty(detailsBean.getSpec_name()));
        // Amounts are the server strings prefixed with ￥, and the count is prefixed with x, so num
        // 2 shows as x2.
        tvGoodsPrice.setText("￥"+detailsBean.getUse_price());
        tvClaimMoney.setText("￥"+detailsBean.getTotal_money());
        tvCount.setText("x"+detailsBean.getNum());
        tvClaimType.setText(detailsBean.getMode());
        // create_time is read as seconds and scaled to milliseconds before formatting, so 60
        // becomes 60000; a value that is not a whole number makes Long.valueOf throw
        // NumberFormatException.
        tvClaimDate.setText(DateTools.getCnYMDFromLong(Long.valueOf(detailsBean.getCreate_time()) * 1000));
        tvTel.setText(detailsBean.getMobile());
        tvReason.setText(detailsBean.getReason());
        tvGoodsDeposit.setText("￥"+detailsBean.getDeposit());
    }

    /**
     * Appends each spec entry in list order as parent label, colon and label, with no separator
     * between entries; an empty list yields an empty string.
     */
    public String setProperty(List<ClaimPaymentOrderDetailsBean.SpecNameBean> list) {
        String propertyStr = "";
        for (int i = 0; i < list.size(); i++) {
            propertyStr += list.get(i).getParent_label() + ": " + list.get(i).getLabel();
        }
        return propertyStr;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference so a reply arriving after destruction is ignored.
        presenter.onDestory();
    }



    /**
     * Confirm dialog whose message is the text of tvTel; the call button builds a URI from the
     * tel_hint string followed by tel, and ACTION_DIAL only opens the dialer with the number
     * filled in, without placing the call.
     */
    public void callUsDialog(String tel) {
        ShopCustomDialog.Builder builder = new ShopCustomDialog.Builder(this);
        builder.setMessage(tvTel.getText().toString().trim());
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton(getResources().getString(R.string.call),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 拨打电话的点击事件
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(getResources().getString(R.string.tel_hint)+tel));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
        ShopCustomDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 申请权限
     */
    public void requestPermission() {
        // Requests the second entry of AndPermission's PHONE group under REQUESTPERMITION_CODE;
        // the outcome is delivered to permissionListener.
        AndPermission.with(this)
                .requestCode(REQUESTPERMITION_CODE)
                .permission(Permission.PHONE[1])
                .callback(permissionListener)
                .start();
    }

    /**
     * 自定义展示
     */
    public void showDialog(String title, String Message, final Rationale rationale) {
        // The positive button resumes the pending permission request and the negative one cancels
        // it; each closes the dialog first.
        AlertDialog
                .newBuilder(this)
                .setTitle(title)
                .setMessage(Message)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // 继续申请权限
                        rationale.resume();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // 取消申请权限
                        rationale.cancel();
                    }
                })
                .show();
    }
}
