/*
 * Shows one order's details: the order id from the launching intent is handed to a presenter,
 * which loads the order and fills the screen through setOrderTip, setGoodsInfo and setInfoList.
 * The pay and goods-info clicks read mDetailBean, sku_id and store_id, which only setGoodsInfo
 * stores. Depending on the order status, the handle button opens a cancel confirmation that calls
 * cancelOrder, a refund sheet that calls orderRefund, or the compensation detail screen.
 * refundSuccess closes the refund sheet, and onDestroy releases the presenter and both dialogs.
 */
package com.telvaza.shop.module.order.orderdrtail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.model.OrderDetailBean;
import com.telvaza.shop.module.home.GoodsDetail.GoodsDetailActivity;
import com.telvaza.shop.module.mine.claimPaymentOrder.claimOrderDetails.ClaimPaymentOrderDetailsActivity;
import com.telvaza.shop.module.shopcart.pay.PayActivity;
import com.telvaza.shop.utils.GlideUtils;
import com.telvaza.shop.utils.ScreenUtils;
import com.telvaza.shop.utils.ToastUtils;
import com.telvaza.shop.widegt.ShopCustomDialog;

import java.util.List;

public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View {

    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;

    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_is_free)
    TextView mTvIsFree;
    @BindView(R.id.iv_goods_img)
    ImageView mIvGoodsImg;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_goods_attr)
    TextView mTvGoodsAttr;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_goods_deposit)
    TextView mTvGoodsDeposit;
    @BindView(R.id.tv_goods_handle)
    TextView mTvGoodsHandle;
    @BindView(R.id.rv_info_container)
    RecyclerView mRvInfoContainer;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_left)
    ImageButton mTvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_goods_info)
    LinearLayout mllGoodsInfo;
    @BindView(R.id.ll_bottom_no_pay)
    LinearLayout mLlBottomNoPay;
    /**
     * Created in onCreate with the order id and cleared in onDestroy right after its onDestory
     * call.
     */
    private OrderDetailContract.Presenter mPresenter;
    /**
     * Cancel confirmation; rebuilt on every showHandleDialog call after any older one is
     * dismissed.
     */
    private ShopCustomDialog mCancelDialog;
    /**
     * Bottom refund sheet, created on the first showReturnDialog call and reused afterwards;
     * closed by refundSuccess and onDestroy.
     */
    private Dialog refundDialog;
    private String orderId;
    /**
     * Last order passed to setGoodsInfo; the pay click reads its total, payment number, id and
     * finish time from here.
     */
    private OrderDetailBean mDetailBean;
    /**
     * Copied from the loaded order in setGoodsInfo and passed to the goods detail screen; null
     * until that call.
     */
    private String sku_id, store_id;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void toast(String msg) {
        // Every message, including the prompt to pick a refund reason, is shown with the success
        // toast style.
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order id is read once here and given to the presenter's constructor, so
        // getOrderDtaile needs no argument.
        orderId = getIntent().getStringExtra("order_id");
        mPresenter = new OrderDetailPresenter(this, orderId, this);
        mPresenter.getOrderDtaile();
        // Sets the header title to the text for "Order details".
        mTvTitle.setText("订单详情");
    }


    @OnClick({R.id.ll_bottom_no_pay, R.id.ll_goods_info, R.id.tv_goods_handle, R.id.tv_left})
    public void onViewClicked(View view) {
        // Clicks on tv_goods_handle fall through this switch; its action comes from the listener
        // setGoodsInfo installs, which replaces the one set by the binding.
        switch (view.getId()) {
            case R.id.ll_bottom_no_pay:
                // Opens payment for this unpaid order with the stored total, payment number, order
                // id and finish time; the tag value 2 is passed through as given.
                Intent intent1 = new Intent(OrderDetailActivity.this, PayActivity.class);
                intent1.putExtra("price", mDetailBean.getPay_total());
                intent1.putExtra("num", mDetailBean.getPayment_num());
                intent1.putExtra("tag", 2);
                intent1.putExtra("order_id", mDetailBean.getOrder_id());
                intent1.putExtra("finish_time", mDetailBean.getFinish_time());
                startActivity(intent1);
                break;
            case R.id.ll_goods_info:
                // Opens the goods page with the sku and store ids saved by setGoodsInfo.
                Intent intent = new Intent(OrderDetailActivity.this, GoodsDetailActivity.class);
                intent.putExtra("sku_id", sku_id);
                intent.putExtra("store_id", store_id);
                startActivity(intent);
                break;

            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    public void setOrderTip(String tip, String reason) {
        // An empty or null reason hides the line; otherwise it is shown after a label meaning
        // "cancel reason".
        if (TextUtils.isEmpty(reason)) {
            mTvReason.setVisibility(View.GONE);
        } else {
            mTvReason.setVisibility(View.VISIBLE);
            mTvReason.setText("取消原因：" + reason);
        }
        // The tip is parsed as HTML, so markup in it is rendered as styled text.
        mTvTip.setText(Html.fromHtml(tip));
    }

    private void showHandleDialog() {
        // Dismisses any earlier confirmation first, so mCancelDialog holds at most one live
        // dialog.
        if (mCancelDialog != null) {
            mCancelDialog.dismiss();
            mCancelDialog.cancel();
        }
        ShopCustomDialog.Builder builder = new ShopCustomDialog.Builder(this);
        builder.setMessage("是否取消此订单?");
        builder.setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the positive button triggers the cancellation; the negative button just
                // closes the dialog.
                mPresenter.cancelOrder();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mCancelDialog = builder.create();
        mCancelDialog.show();
    }

    @Override
    public void setGoodsInfo(final OrderDetailBean orderDetailBean) {
        // The order and its ids are stored first because the pay and goods-info clicks read them
        // later.
        mDetailBean = orderDetailBean;
        sku_id = orderDetailBean.getSku_id();
        store_id = orderDetailBean.getStore_id();
        mTvShopName.setText(orderDetailBean.getStore_name());
        mTvGoodsTitle.setText(orderDetailBean.getTitle());
        // The attribute line starts with the quantity, then each spec pair, each followed by two
        // spaces; e.g. total_num 2 with one spec Color/Red gives "数量:2  Color:Red  ".
        String attr = "数量:" + orderDetailBean.getTotal_num() + "  ";
        for (OrderDetailBean.SepcNameBean sepcNameBean : orderDetailBean.getSepc_name()) {
            attr += sepcNameBean.getParent_label() + ":" + sepcNameBean.getLabel() + "  ";
        }
        mTvGoodsAttr.setText(attr);
        mTvGoodsPrice.setText(orderDetailBean.getUse_price());
        mTvGoodsDeposit.setText(orderDetailBean.getDeposit());
        mTvGoodsDeposit.setText(orderDetailBean.getDeposit());

        GlideUtils.loadImageView(this, orderDetailBean.getTitle_pic(), mIvGoodsImg);
        // The free tag shows only when is_free is exactly "1"; any other value, null included,
        // hides it.
        if (TextUtils.equals(orderDetailBean.getIs_free(), "1")) {
            mTvIsFree.setVisibility(View.VISIBLE);
        } else {
            mTvIsFree.setVisibility(View.GONE);
        }
        // Status codes are compared as strings; a status outside these six leaves the status text,
        // handle button and pay bar as they were.
        if (TextUtils.equals(orderDetailBean.getStatus(), "0")) {//待付款
            mTvStatus.setText("待付款");
            mTvGoodsHandle.setText("取消订单");
            // Replaces the click listener set by the view binding, so this button opens the cancel
            // confirmation instead of reaching onViewClicked.
            mTvGoodsHandle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHandleDialog();
                }
            });
            // The bottom pay bar is shown only for the unpaid status.
            mLlBottomNoPay.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(orderDetailBean.getStatus(), "5")) {//待取货
            mTvStatus.setText("待取货");
            mTvGoodsHandle.setText("申请退款");
            mTvGoodsHandle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the refund-reason sheet.
                    showReturnDialog();
                }
            });
            mLlBottomNoPay.setVisibility(View.GONE);
        } else if (TextUtils.equals(orderDetailBean.getStatus(), "10")) {//使用中
            mTvStatus.setText("使用中");
            mTvGoodsHandle.setVisibility(View.GONE);
            mLlBottomNoPay.setVisibility(View.GONE);
        } else if (TextUtils.equals(orderDetailBean.getStatus(), "11")) {//已退还
            mTvStatus.setText("已退还");
            mTvGoodsHandle.setVisibility(View.GONE);
            mLlBottomNoPay.setVisibility(View.GONE);
        } else if (TextUtils.equals(orderDetailBean.getStatus(), "15")) {//已完成
            mTvStatus.setText("已完成");
            // A compensate_id equal to "0" hides the button; any other value, null included, shows
            // it and is sent as the "tag" extra of the compensation screen.
            if (TextUtils.equals(orderDetailBean.getCompensate_id(), "0")) {
                mTvGoodsHandle.setVisibility(View.GONE);
            } else {
                mTvGoodsHandle.setVisibility(View.VISIBLE);
                mTvGoodsHandle.setText("查看赔付");
                mTvGoodsHandle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetailActivity.this, ClaimPaymentOrderDetailsActivity.class);
                        intent.putExtra("tag", orderDetailBean.getCompensate_id());
                        startActivity(intent);
                    }
                });
            }
            mLlBottomNoPay.setVisibility(View.GONE);
        } else if (TextUtils.equals(orderDetailBean.getStatus(), "20")) {//已取消
            mTvStatus.setText("已取消");
            mTvGoodsHandle.setVisibility(View.GONE);
            mLlBottomNoPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void setInfoList(List<OrderDetailBean.ListBean> infoList) {
        // A new adapter is built on every call, replacing any earlier list; rows fade in with the
        // alpha animation.
        OrderDetailitemAdapter adapter = new OrderDetailitemAdapter(this, R.layout.item_order_detail_item, infoList);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Both scroll directions are turned off here, and nested scrolling below, so the list
        // never scrolls by itself.
        mRvInfoContainer.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvInfoContainer.setNestedScrollingEnabled(false);
        mRvInfoContainer.setAdapter(adapter);
    }

    @Override
    public void refundSuccess() {
        // Closes the refund sheet but keeps the instance, so the next showReturnDialog call reuses
        // it.
        if (refundDialog != null) {
            refundDialog.dismiss();
            refundDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestory();
            mPresenter = null;
        }
        // Both dialogs are dismissed so neither stays attached to the finishing window, then their
        // references are dropped.
        if (mCancelDialog != null) {
            mCancelDialog.dismiss();
            mCancelDialog.cancel();
            mCancelDialog = null;
        }
        if (refundDialog != null) {
            refundDialog.dismiss();
            refundDialog.cancel();
            refundDialog = null;
        }
    }


    /**
     * Reason picked in the radio group; as an activity field it survives between openings of the
     * refund sheet and is null until a choice is made.
     */
    private String reason;

    public void showReturnDialog() {
        // A fresh view is inflated on each call, and the listeners below are attached to that
        // view.
        View view = LayoutInflater.from(this).inflate(R.layout.view_return_dialog, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        RadioGroup rg = (RadioGroup) view.findViewById(R.id.rg);
        final EditText et_reason = (EditText) view.findViewById(R.id.et_reason_other);
        Button btn_commit = (Button) view.findViewById(R.id.btn_commit);
        // On the first call the dialog is created with this view, shown, then resized; later calls
        // only show the existing dialog.
        if (refundDialog == null) {
            refundDialog = new Dialog(this, R.style.Dialog);
            refundDialog.setContentView(view);
            refundDialog.show();
            // The window is made screen-wide, as tall as its content and pinned to the bottom; the
            // attributes are applied after show().
            int width = ScreenUtils.getScreenWidth();
            WindowManager.LayoutParams lp = refundDialog.getWindow().getAttributes();
            lp.width = width;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            refundDialog.getWindow().setAttributes(lp);
        } else {
            refundDialog.show();
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundDialog.dismiss();
            }
        });
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each of the four radio buttons maps to its own string resource; any other id
                // leaves reason unchanged.
                switch (checkedId) {
                    case R.id.rb_one:
                        reason = getResources().getString(R.string.shop_return_reason_one);
                        break;
                    case R.id.rb_two:
                        reason = getResources().getString(R.string.shop_return_reason_two);
                        break;
                    case R.id.rb_three:
                        reason = getResources().getString(R.string.shop_return_reason_three);
                        break;
                    case R.id.rb_four:
                        reason = getResources().getString(R.string.shop_return_reason_four);
                        break;
                }
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason2 = et_reason.getText().toString();
                // Both sources empty shows a prompt and sends nothing; only typed text sends the
                // text; only a radio choice sends the choice; both send "choice,text", e.g. choice
                // A and text "broken" send "A,broken".
                if (TextUtils.isEmpty(reason) && TextUtils.isEmpty(reason2)) {
                    toast("请选择退货原因");
                } else {
                    if (TextUtils.isEmpty(reason2)) {
                        reason2 = reason;
                    } else if (!TextUtils.isEmpty(reason)) {
                        reason2 = reason + "," + reason2;
                    }
                    // The sheet stays open after sending; refundSuccess is what closes it.
                    mPresenter.orderRefund(reason2);
                }
            }
        });
    }

}
