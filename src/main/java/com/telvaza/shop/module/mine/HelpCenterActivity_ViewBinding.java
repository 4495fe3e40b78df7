/*
 * Connects HelpCenterActivity's layout. The title view goes into a field, while the back view and
 * three category views are only click targets. All four taps go to one onViewClicked, which must
 * tell them apart by view id. The four views are kept here so unbind can remove their listeners.
 */
package com.telvaza.shop.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class HelpCenterActivity_ViewBinding<T extends HelpCenterActivity> implements Unbinder {
  protected T target;

  private View viewTvLeft;

  private View viewTvDigital;

  private View viewTvToy;

  private View viewTvAppliances;

  public HelpCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Only view kept as a field; it has no click listener.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    viewTvLeft = view;
    // Debounced, so a rapid second tap is ignored until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_digital, "method 'onViewClicked'");
    viewTvDigital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toy, "method 'onViewClicked'");
    viewTvToy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_appliances, "method 'onViewClicked'");
    viewTvAppliances = view;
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
    // The guard makes a second unbind fail rather than touch cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    // Clearing listeners releases the anonymous classes that capture target.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvDigital.setOnClickListener(null);
    viewTvDigital = null;
    viewTvToy.setOnClickListener(null);
    viewTvToy = null;
    viewTvAppliances.setOnClickListener(null);
    viewTvAppliances = null;

    // Cleared last, after the listeners, so the guard above sees this binding as spent.
    this.target = null;
  }
}
