/*
 * Hands binding of an AboutUsActivity to AboutUsActivity_ViewBinding, whose returned Unbinder
 * later clears what it bound.
 */
package com.telvaza.shop.module.mine.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder implements ViewBinder<AboutUsActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutUsActivity target, Object source) {
    return new AboutUsActivity_ViewBinding<>(target, finder, source);
  }
}
