/*
 * Creates the view binding for a checkout order list fragment from the finder and source, and
 * returns it as its unbinder.
 */
package com.telvaza.shop.module.mine.checkoutOrder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckoutOrderListFragment_ViewBinder implements ViewBinder<CheckoutOrderListFragment> {
  @Override
  public Unbinder bind(Finder finder, CheckoutOrderListFragment target, Object source) {
    return new CheckoutOrderListFragment_ViewBinding<>(target, finder, source);
  }
}
