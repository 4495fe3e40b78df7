/*
 * Binds the shop cart fragment's layout views to the fragment's fields and sends clicks on five of
 * them to the fragment's single onViewClicked handler. The constructor finds each required view
 * under the given source through the Finder and casts it to the field's widget type. For each
 * clickable view it also keeps a private reference, so unbind can detach that view's listener
 * later. unbind nulls the fragment's fields, clears those listeners and drops the target, so a
 * second call throws.
 */
package com.telvaza.shop.module.shopcart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class ShopCartFragment_ViewBinding<T extends ShopCartFragment> implements Unbinder {
  /**
   * Held until unbind, which uses null here as the sign that the bindings are already cleared.
   */
  protected T target;

  /**
   * Each of the five private View fields holds one clickable view, set in the constructor, so
   * unbind can remove its click listener and then null it.
   */
  private View view2131624214;

  private View view2131624358;

  private View view2131624366;

  private View view2131624360;

  private View view2131624363;

  public ShopCartFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and handler; ButterKnife reports it if no view with
    // this id exists under the source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131624214 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the one just
    // taken. All five listeners call the same onViewClicked with the clicked view, so the handler
    // must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    view2131624358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_to_home, "field 'mTvGoToHome' and method 'onViewClicked'");
    target.mTvGoToHome = finder.castView(view, R.id.tv_go_to_home, "field 'mTvGoToHome'", TextView.class);
    view2131624366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one
    // call; no reference is kept because there is no listener to remove.
    target.mLlCartNull = finder.findRequiredViewAsType(source, R.id.ll_cart_null, "field 'mLlCartNull'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.checkbox_all, "field 'mCheckboxAll' and method 'onViewClicked'");
    target.mCheckboxAll = finder.castView(view, R.id.checkbox_all, "field 'mCheckboxAll'", CheckBox.class);
    view2131624360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDepositTitle = finder.findRequiredViewAsType(source, R.id.tv_deposit_title, "field 'mTvDepositTitle'", TextView.class);
    target.mTvCartPrice = finder.findRequiredViewAsType(source, R.id.tv_cart_price, "field 'mTvCartPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_shop_to_order, "field 'mTvShopToOrder' and method 'onViewClicked'");
    target.mTvShopToOrder = finder.castView(view, R.id.tv_shop_to_order, "field 'mTvShopToOrder'", TextView.class);
    view2131624363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mRvShopCart = finder.findRequiredViewAsType(source, R.id.rv_shop_cart, "field 'mRvShopCart'", RecyclerView.class);
    target.mRlShopCart = finder.findRequiredViewAsType(source, R.id.rl_shop_cart, "field 'mRlShopCart'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and checks it first, so a repeated unbind fails before any
    // field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields stops it from holding views after unbinding.
    target.mIvBack = null;
    target.mTvEdit = null;
    target.mTvGoToHome = null;
    target.mLlCartNull = null;
    target.mCheckboxAll = null;
    target.mTvDepositTitle = null;
    target.mTvCartPrice = null;
    target.mTvShopToOrder = null;
    target.mLlBottom = null;
    target.mRvShopCart = null;
    target.mRlShopCart = null;

    // Each listener captures the target, so removing it stops the view from keeping the fragment
    // reachable.
    view2131624214.setOnClickListener(null);
    view2131624214 = null;
    view2131624358.setOnClickListener(null);
    view2131624358 = null;
    view2131624366.setOnClickListener(null);
    view2131624366 = null;
    view2131624360.setOnClickListener(null);
    view2131624360 = null;
    view2131624363.setOnClickListener(null);
    view2131624363 = null;

    // With the target gone, any later unbind call throws the IllegalStateException above.
    this.target = null;
  }
}
