/*
 * Wires MineFragment's profile page to the layout. Sixteen views are stored in the fragment's
 * fields, and fourteen receive debounced click listeners that all call the same onViewClicked, so
 * the fragment must branch on view id. Views that are both a field and a click target are looked
 * up once and cast. Views that only show data get no listener, and two rows are click-only.
 * Lookups run in a fixed order, and the first missing or mistyped view throws, leaving the rest
 * unbound. unbind reverses everything and may run only once.
 */
package com.telvaza.shop.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;
import com.telvaza.shop.widegt.CircleImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * The fourteen click views are held here, apart from the fragment fields, so unbind can detach
   * listeners even from views that have no field.
   */
  private View viewIvSetting;

  private View viewCircleImageView;

  private View viewTvNickname;

  private View viewRlMineAuth;

  private View viewTvAllOrder;

  private View viewLlNoPay;

  private View viewLlNoGet;

  private View viewLlUse;

  private View viewLlRefund;

  private View viewLlPayment;

  private View viewLlMineGoods;

  private View viewLlCallMe;

  private View viewLlHelp;

  private View viewLlCheckoutOrder;

  public MineFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description text names both the field and the method; it appears only in the error
    // thrown if the id is missing.
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'");
    // castView checks the type of the view already found, so a settings view that is not an
    // ImageView fails here instead of later.
    target.mIvSetting = finder.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circleImageView, "field 'mCircleImageView' and method 'onViewClicked'");
    // The same view is typed as the project's CircleImageView, so the layout must use that class
    // for this id.
    target.mCircleImageView = finder.castView(view, R.id.circleImageView, "field 'mCircleImageView'", CircleImageView.class);
    viewCircleImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname text is a second click target next to the avatar above; both reach
    // onViewClicked with their own ids.
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname' and method 'onViewClicked'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    viewTvNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The auth icon and text are display-only: typed fields without a listener.
    target.mIvMineAuth = finder.findRequiredViewAsType(source, R.id.iv_mine_auth, "field 'mIvMineAuth'", ImageView.class);
    target.mTvMineAuth = finder.findRequiredViewAsType(source, R.id.tv_mine_auth, "field 'mTvMineAuth'", TextView.class);
    // The auth row is both a RelativeLayout field and a click target, unlike the icon and text
    // bound just above.
    view = finder.findRequiredView(source, R.id.rl_mine_auth, "field 'mRlMineAuth' and method 'onViewClicked'");
    target.mRlMineAuth = finder.castView(view, R.id.rl_mine_auth, "field 'mRlMineAuth'", RelativeLayout.class);
    viewRlMineAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The all-orders text is a TextView field and a click target, distinct by id from the
    // order-state rows that follow.
    view = finder.findRequiredView(source, R.id.tv_all_order, "field 'mTvAllOrder' and method 'onViewClicked'");
    target.mTvAllOrder = finder.castView(view, R.id.tv_all_order, "field 'mTvAllOrder'", TextView.class);
    viewTvAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_no_pay, ll_no_get, ll_use, ll_refund and ll_payment are all LinearLayout fields and click
    // targets; a layout that changes any of them to another type throws in castView.
    view = finder.findRequiredView(source, R.id.ll_no_pay, "field 'mLlNoPay' and method 'onViewClicked'");
    target.mLlNoPay = finder.castView(view, R.id.ll_no_pay, "field 'mLlNoPay'", LinearLayout.class);
    viewLlNoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_get, "field 'mLlNoGet' and method 'onViewClicked'");
    target.mLlNoGet = finder.castView(view, R.id.ll_no_get, "field 'mLlNoGet'", LinearLayout.class);
    viewLlNoGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_use, "field 'mLlUse' and method 'onViewClicked'");
    target.mLlUse = finder.castView(view, R.id.ll_use, "field 'mLlUse'", LinearLayout.class);
    viewLlUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_refund, "field 'mLlRefund' and method 'onViewClicked'");
    target.mLlRefund = finder.castView(view, R.id.ll_refund, "field 'mLlRefund'", LinearLayout.class);
    viewLlRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_payment, "field 'mLlPayment' and method 'onViewClicked'");
    target.mLlPayment = finder.castView(view, R.id.ll_payment, "field 'mLlPayment'", LinearLayout.class);
    viewLlPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_goods, "field 'mLlMineGoods' and method 'onViewClicked'");
    target.mLlMineGoods = finder.castView(view, R.id.ll_mine_goods, "field 'mLlMineGoods'", LinearLayout.class);
    viewLlMineGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The call-me row ends the run of views bound both as a field and as a click target.
    view = finder.findRequiredView(source, R.id.ll_call_me, "field 'mLlCallMe' and method 'onViewClicked'");
    target.mLlCallMe = finder.castView(view, R.id.ll_call_me, "field 'mLlCallMe'", LinearLayout.class);
    viewLlCallMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The use-count row and its text are fields only, with no listener of their own.
    target.llUseCount = finder.findRequiredViewAsType(source, R.id.ll_use_count, "field 'llUseCount'", LinearLayout.class);
    target.mTvUseCount = finder.findRequiredViewAsType(source, R.id.tv_use_count, "field 'mTvUseCount'", TextView.class);
    // The help and checkout-order rows are click-only; the fragment has no field for them, so only
    // this binding holds them.
    view = finder.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    viewLlHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_checkout_order, "method 'onViewClicked'");
    viewLlCheckoutOrder = view;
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
    // Guard: target is nulled at the end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Sixteen field resets, matching the sixteen fields set in the constructor, so the fragment
    // keeps no reference to these views.
    target.mIvSetting = null;
    target.mCircleImageView = null;
    target.mTvNickname = null;
    target.mIvMineAuth = null;
    target.mTvMineAuth = null;
    target.mRlMineAuth = null;
    target.mTvAllOrder = null;
    target.mLlNoPay = null;
    target.mLlNoGet = null;
    target.mLlUse = null;
    target.mLlRefund = null;
    target.mLlPayment = null;
    target.mLlMineGoods = null;
    target.mLlCallMe = null;
    target.llUseCount = null;
    target.mTvUseCount = null;

    // Fourteen listener removals, one per stored click view. Each listener captures target, so
    // leaving one attached would keep the fragment reachable from its view.
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewCircleImageView.setOnClickListener(null);
    viewCircleImageView = null;
    viewTvNickname.setOnClickListener(null);
    viewTvNickname = null;
    viewRlMineAuth.setOnClickListener(null);
    viewRlMineAuth = null;
    viewTvAllOrder.setOnClickListener(null);
    viewTvAllOrder = null;
    viewLlNoPay.setOnClickListener(null);
    viewLlNoPay = null;
    viewLlNoGet.setOnClickListener(null);
    viewLlNoGet = null;
    viewLlUse.setOnClickListener(null);
    viewLlUse = null;
    viewLlRefund.setOnClickListener(null);
    viewLlRefund = null;
    viewLlPayment.setOnClickListener(null);
    viewLlPayment = null;
    viewLlMineGoods.setOnClickListener(null);
    viewLlMineGoods = null;
    viewLlCallMe.setOnClickListener(null);
    viewLlCallMe = null;
    // Click-only rows need this step too, since they have no field to null.
    viewLlHelp.setOnClickListener(null);
    viewLlHelp = null;
    viewLlCheckoutOrder.setOnClickListener(null);
    viewLlCheckoutOrder = null;

    // Cleared last so the guard rejects any later call.
    this.target = null;
  }
}
