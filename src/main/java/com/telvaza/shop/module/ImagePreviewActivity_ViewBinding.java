/*
 * The constructor fills the activity's view pager and dot indicator fields from the layout; unbind
 * nulls them and drops the target.
 */
package com.telvaza.shop.module;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvaza.shop.R;
import com.telvaza.shop.utils.DotIndicator;

public class ImagePreviewActivity_ViewBinding<T extends ImagePreviewActivity> implements Unbinder {
  protected T target;

  public ImagePreviewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups, so a missing id or a wrong view type fails here instead of
    // leaving a null field.
    target.mIdViewpager = finder.findRequiredViewAsType(source, R.id.id_viewpager, "field 'mIdViewpager'", ViewPager.class);
    target.mDotIndicator = finder.findRequiredViewAsType(source, R.id.dot_indicator, "field 'mDotIndicator'", DotIndicator.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIdViewpager = null;
    target.mDotIndicator = null;

    this.target = null;
  }
}
