/*
 * Binds the splash image view into SplashActivity's field, throwing if the id is absent or not an
 * ImageView, and nulls it again on unbind.
 */
package com.telvaza.shop.module.main.splash;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvSplash = finder.findRequiredViewAsType(source, R.id.iv_splash, "field 'mIvSplash'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvSplash = null;

    this.target = null;
  }
}
