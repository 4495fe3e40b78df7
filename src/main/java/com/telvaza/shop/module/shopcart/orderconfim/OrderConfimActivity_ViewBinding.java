/*
 * Binds each annotated view of OrderConfimActivity to its field and sends clicks from eight views
 * to the activity's onViewClicked. The constructor finds every view in the given source through
 * the Finder and keeps each clickable one in its own field so its listener can be removed later.
 * unbind clears the activity's view fields, removes the eight listeners and drops the target, so
 * the binding can be released only once.
 */
package com.telvaza.shop.module.shopcart.orderconfim;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class OrderConfimActivity_ViewBinding<T extends OrderConfimActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  private View view2131624269;

  private View view2131624148;

  private View view2131624146;

  private View view2131624149;

  private View view2131624163;

  private View view2131624169;

  private View view2131624157;

  private View view2131624161;

  /**
   * Required lookups throw when an id is absent from the layout, with the description string
   * naming the field and method in the message.
   */
  public OrderConfimActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // castView checks the found view against the field's type, using the same kind of description
    // on a mismatch.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = finder.castView(view, R.id.tv_left, "field 'mTvLeft'", ImageButton.class);
    view2131624269 = view;
    // The debouncing listener filters repeated clicks before calling onViewClicked with the
    // clicked view, so every bound view shares one handler that switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call and need no saved field.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_close_auth, "field 'mIvCloseAuth' and method 'onViewClicked'");
    target.mIvCloseAuth = finder.castView(view, R.id.iv_close_auth, "field 'mIvCloseAuth'", ImageView.class);
    view2131624148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_auth, "field 'mRlOrderAuth' and method 'onViewClicked'");
    target.mRlOrderAuth = finder.castView(view, R.id.rl_order_auth, "field 'mRlOrderAuth'", RelativeLayout.class);
    view2131624146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvGoodsImg = finder.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", ImageView.class);
    target.mTvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsAttr = finder.findRequiredViewAsType(source, R.id.tv_goods_attr, "field 'mTvGoodsAttr'", TextView.class);
    target.mTvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsDeposit = finder.findRequiredViewAsType(source, R.id.tv_goods_deposit, "field 'mTvGoodsDeposit'", TextView.class);
    target.mTvGoodsCount = finder.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'mTvGoodsCount'", TextView.class);
    // This view gets a listener like the others, so its clicks also reach onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_goods_one, "field 'mLlGoodsOne' and method 'onViewClicked'");
    target.mLlGoodsOne = finder.castView(view, R.id.ll_goods_one, "field 'mLlGoodsOne'", LinearLayout.class);
    view2131624149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_isFree = finder.findRequiredViewAsType(source, R.id.tv_isFree, "field 'tv_isFree'", TextView.class);
    target.mRvGoodsImg = finder.findRequiredViewAsType(source, R.id.rv_goods_img, "field 'mRvGoodsImg'", RecyclerView.class);
    target.mTvGoodsCountMany = finder.findRequiredViewAsType(source, R.id.tv_goods_count_many, "field 'mTvGoodsCountMany'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_many_goods_img, "field 'mLlManyGoodsImg' and method 'onViewClicked'");
    target.mLlManyGoodsImg = finder.castView(view, R.id.ll_many_goods_img, "field 'mLlManyGoodsImg'", LinearLayout.class);
    view2131624163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvGoodsDetail = finder.findRequiredViewAsType(source, R.id.rv_goods_detail, "field 'mRvGoodsDetail'", RecyclerView.class);
    target.mLlGoodsMany = finder.findRequiredViewAsType(source, R.id.ll_goods_many, "field 'mLlGoodsMany'", LinearLayout.class);
    target.mTvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_to_pay, "field 'mTvToPay' and method 'onViewClicked'");
    target.mTvToPay = finder.castView(view, R.id.tv_to_pay, "field 'mTvToPay'", TextView.class);
    view2131624169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_reduce, "field 'mIvReduce' and method 'onViewClicked'");
    target.mIvReduce = finder.castView(view, R.id.iv_reduce, "field 'mIvReduce'", ImageView.class);
    view2131624157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCount = finder.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    view2131624161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCountSure = finder.findRequiredViewAsType(source, R.id.ll_count_sure, "field 'mLlCountSure'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the view fields so the activity holds no views after unbind.
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mIvCloseAuth = null;
    target.mRlOrderAuth = null;
    target.mIvGoodsImg = null;
    target.mTvGoodsName = null;
    target.mTvGoodsAttr = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsDeposit = null;
    target.mTvGoodsCount = null;
    target.mLlGoodsOne = null;
    target.tv_isFree = null;
    target.mRvGoodsImg = null;
    target.mTvGoodsCountMany = null;
    target.mLlManyGoodsImg = null;
    target.mRvGoodsDetail = null;
    target.mLlGoodsMany = null;
    target.mTvTotalPrice = null;
    target.mTvToPay = null;
    target.mLlBottom = null;
    target.mIvReduce = null;
    target.mEtCount = null;
    target.mIvAdd = null;
    target.mLlCountSure = null;

    // Each listener captures the target, so it is detached before the saved view is dropped,
    // leaving no view pointing back at the activity.
    view2131624269.setOnClickListener(null);
    view2131624269 = null;
    view2131624148.setOnClickListener(null);
    view2131624148 = null;
    view2131624146.setOnClickListener(null);
    view2131624146 = null;
    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624163.setOnClickListener(null);
    view2131624163 = null;
    view2131624169.setOnClickListener(null);
    view2131624169 = null;
    view2131624157.setOnClickListener(null);
    view2131624157 = null;
    view2131624161.setOnClickListener(null);
    view2131624161 = null;

    // Marks the binding as released for the check at the start of unbind.
    this.target = null;
  }
}
