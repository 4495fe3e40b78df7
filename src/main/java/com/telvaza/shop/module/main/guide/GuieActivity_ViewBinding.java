/*
 * Fills GuieActivity's pager and dot indicator fields from the layout, throwing if either id is
 * missing or has another type; unbind clears both fields.
 */
package com.telvaza.shop.module.main.guide;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvaza.shop.R;
import com.telvaza.shop.utils.DotIndicator;

public class GuieActivity_ViewBinding<T extends GuieActivity> implements Unbinder {
  protected T target;

  public GuieActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mDotIndicator = finder.findRequiredViewAsType(source, R.id.dot_indicator, "field 'mDotIndicator'", DotIndicator.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mDotIndicator = null;

    this.target = null;
  }
}
