/*
 * Connects an AboutUsActivity to its layout. The constructor looks up each annotated view by id in
 * source and stores it in the matching field. It then puts a debouncing click listener on the left
 * title-bar view that forwards to onViewClicked. unbind reverses all of this once; a second call
 * throws.
 */
package com.telvaza.shop.module.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View tvLeftView;

  public AboutUsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.appName = finder.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.tvAboutUs = finder.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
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
    // unbind sets target to null at its end, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.appName = null;
    target.line = null;
    target.tvAboutUs = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;

    this.target = null;
  }
}
