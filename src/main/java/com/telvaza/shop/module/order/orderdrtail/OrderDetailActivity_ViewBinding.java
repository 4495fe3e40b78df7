/*
 * Fills OrderDetailActivity's view fields from a source through Finder and wires click listeners,
 * then undoes both in unbind. The constructor looks up every view by id, and four of them, the
 * handle text, back button, goods-info block and pay bar, also get a listener that forwards to
 * onViewClicked. Those four views are kept in fields so unbind can remove their listeners. Once
 * unbind clears target, a second call throws.
 */
package com.telvaza.shop.module.order.orderdrtail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvGoodsHandleView;

  private View tvLeftView;

  private View llGoodsInfoView;

  private View llBottomNoPayView;

  public OrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups: the finder fails, naming the quoted field, if a view is missing or has the
    // wrong type.
    target.mTvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvIsFree = finder.findRequiredViewAsType(source, R.id.tv_is_free, "field 'mTvIsFree'", TextView.class);
    target.mIvGoodsImg = finder.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", ImageView.class);
    target.mTvGoodsTitle = finder.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mTvGoodsAttr = finder.findRequiredViewAsType(source, R.id.tv_goods_attr, "field 'mTvGoodsAttr'", TextView.class);
    target.mTvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsDeposit = finder.findRequiredViewAsType(source, R.id.tv_goods_deposit, "field 'mTvGoodsDeposit'", TextView.class);
    // Clickable views are looked up as plain View and then cast, so one reference serves the
    // field, the listener and the stored copy.
    View view = finder.findRequiredView(source, R.id.tv_goods_handle, "field 'mTvGoodsHandle' and method 'onViewClicked'");
    target.mTvGoodsHandle = finder.castView(view, R.id.tv_goods_handle, "field 'mTvGoodsHandle'", TextView.class);
    tvGoodsHandleView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after handling
    // one, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvInfoContainer = finder.findRequiredViewAsType(source, R.id.rv_info_container, "field 'mRvInfoContainer'", RecyclerView.class);
    target.mTvReason = finder.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = finder.castView(view, R.id.tv_left, "field 'mTvLeft'", ImageButton.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_goods_info, "field 'mllGoodsInfo' and method 'onViewClicked'");
    target.mllGoodsInfo = finder.castView(view, R.id.ll_goods_info, "field 'mllGoodsInfo'", LinearLayout.class);
    llGoodsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_no_pay, "field 'mLlBottomNoPay' and method 'onViewClicked'");
    target.mLlBottomNoPay = finder.castView(view, R.id.ll_bottom_no_pay, "field 'mLlBottomNoPay'", LinearLayout.class);
    llBottomNoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity no longer holds its views.
    target.mTvTip = null;
    target.mTvShopName = null;
    target.mTvStatus = null;
    target.mTvIsFree = null;
    target.mIvGoodsImg = null;
    target.mTvGoodsTitle = null;
    target.mTvGoodsAttr = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsDeposit = null;
    target.mTvGoodsHandle = null;
    target.mRvInfoContainer = null;
    target.mTvReason = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mllGoodsInfo = null;
    target.mLlBottomNoPay = null;

    // Listeners are removed from the stored views because each still refers back to target.
    tvGoodsHandleView.setOnClickListener(null);
    tvGoodsHandleView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    llGoodsInfoView.setOnClickListener(null);
    llGoodsInfoView = null;
    llBottomNoPayView.setOnClickListener(null);
    llBottomNoPayView = null;

    // Clearing target last marks this binding as released.
    this.target = null;
  }
}
