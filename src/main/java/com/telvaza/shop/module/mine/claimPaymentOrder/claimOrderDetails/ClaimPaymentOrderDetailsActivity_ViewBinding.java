/*
 * Binds ClaimPaymentOrderDetailsActivity to its layout. The constructor looks up each view through
 * the Finder, casts it and stores it in the activity's field. It also attaches click forwarding to
 * onViewClicked for the back button, the phone number and the goods row. unbind reverses this: it
 * nulls the activity's fields, detaches the three listeners and drops the target, after which a
 * second unbind throws.
 */
package com.telvaza.shop.module.mine.claimPaymentOrder.claimOrderDetails;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class ClaimPaymentOrderDetailsActivity_ViewBinding<T extends ClaimPaymentOrderDetailsActivity>
        implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already undone.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View tvLeftView;

  private View tvTelView;

  private View reGoodsView;

  public ClaimPaymentOrderDetailsActivity_ViewBinding(final T target, Finder finder,
  Object source) {
    this.target = target;

    View view;
    // findRequiredView throws, citing the description text, when the id is missing, so the layout
    // must contain every id bound here.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'", ImageButton.class);
    tvLeftView = view;
    // The debouncing listener passes the click to the shared onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrder = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvOrderId = finder.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAttr = finder.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsDeposit = finder.findRequiredViewAsType(source, R.id.tv_goods_deposit, "field 'tvGoodsDeposit'", TextView.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvReason = finder.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvClaimMoney = finder.findRequiredViewAsType(source, R.id.tv_claim_money, "field 'tvClaimMoney'", TextView.class);
    target.tvClaimType = finder.findRequiredViewAsType(source, R.id.tv_claim_type, "field 'tvClaimType'", TextView.class);
    target.tvClaimDate = finder.findRequiredViewAsType(source, R.id.tv_claim_date, "field 'tvClaimDate'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    tvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // re_goods gets only a click handler and no activity field, so only the listener and the
    // retained reference are set.
    view = finder.findRequiredView(source, R.id.re_goods, "method 'onViewClicked'");
    reGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onViewClicked(view);
      }
    });

  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvOrder = null;
    target.tvOrderId = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvAttr = null;
    target.tvGoodsPrice = null;
    target.tvGoodsDeposit = null;
    target.tvCount = null;
    target.tvReason = null;
    target.tvClaimMoney = null;
    target.tvClaimType = null;
    target.tvClaimDate = null;
    target.tvTel = null;

    // Removing the listeners releases the activity that each anonymous listener refers to.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvTelView.setOnClickListener(null);
    tvTelView = null;
    reGoodsView.setOnClickListener(null);
    reGoodsView = null;

    this.target = null;
  }
}
