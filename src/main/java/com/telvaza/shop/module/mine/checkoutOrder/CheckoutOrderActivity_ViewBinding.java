/*
 * Fills the activity's view fields from its layout and routes back-button clicks to onViewClicked;
 * unbind reverses this. Every lookup is required, so a missing id or a wrong view type fails at
 * construction. unbind may run only once, because a second call finds target null and throws.
 */
package com.telvaza.shop.module.mine.checkoutOrder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CheckoutOrderActivity_ViewBinding<T extends CheckoutOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewTvLeft;

  public CheckoutOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'", ImageButton.class);
    viewTvLeft = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, then
    // forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mVpOrderList = finder.findRequiredViewAsType(source, R.id.vp_order_list, "field 'mVpOrderList'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLeft = null;
    target.tvTitle = null;
    target.mIndicator = null;
    target.mVpOrderList = null;

    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;

    this.target = null;
  }
}
