/*
 * Binds the share-auth screen's back button, title, two text inputs and confirm view into the
 * target's fields. Clicks on tv_left and tv_sure go to target.onViewClicked(View), which tells
 * them apart by the view passed in. unbind nulls the five fields, removes both listeners and
 * clears target, after which a second call throws.
 */
package com.telvaza.shop.module.shopcart.shopauth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class ShareAuthActivity_ViewBinding<T extends ShareAuthActivity> implements Unbinder {
  protected T target;

  private View viewTvLeft;

  /**
   * Holds the confirm view so its listener can be removed after target.mTvSure is nulled.
   */
  private View viewTvSure;

  public ShareAuthActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = finder.castView(view, R.id.tv_left, "field 'mTvLeft'", ImageButton.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The two EditText fields are bound without listeners.
    target.mEtAuthName = finder.findRequiredViewAsType(source, R.id.et_auth_name, "field 'mEtAuthName'", EditText.class);
    target.mEtAuthCard = finder.findRequiredViewAsType(source, R.id.et_auth_card, "field 'mEtAuthCard'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = finder.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    viewTvSure = view;
    // The listener captures target, so the view keeps the activity reachable until unbind sets the
    // listener to null.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mEtAuthName = null;
    target.mEtAuthCard = null;
    target.mTvSure = null;

    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;

    this.target = null;
  }
}
