/*
 * Binding entry point for ShopCartFragment: creates a ShopCartFragment_ViewBinding that binds the
 * target's views from source through the finder.
 */
package com.telvaza.shop.module.shopcart;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCartFragment_ViewBinder implements ViewBinder<ShopCartFragment> {
  @Override
  public Unbinder bind(Finder finder, ShopCartFragment target, Object source) {
    return new ShopCartFragment_ViewBinding<>(target, finder, source);
  }
}
