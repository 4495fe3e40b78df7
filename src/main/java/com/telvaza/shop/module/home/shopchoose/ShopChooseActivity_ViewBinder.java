/*
 * Butter Knife binder for the shop-choose screen: bind passes target, finder and source to
 * ShopChooseActivity_ViewBinding and returns it as the Unbinder.
 */
package com.telvaza.shop.module.home.shopchoose;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopChooseActivity_ViewBinder implements ViewBinder<ShopChooseActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopChooseActivity target, Object source) {
    return new ShopChooseActivity_ViewBinding<>(target, finder, source);
  }
}
