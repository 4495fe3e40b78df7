/*
 * Creates the view binding for a checkout order activity from the given finder and source, and
 * returns it as the object that later unbinds.
 */
package com.telvaza.shop.module.mine.checkoutOrder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckoutOrderActivity_ViewBinder implements ViewBinder<CheckoutOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckoutOrderActivity target, Object source) {
    return new CheckoutOrderActivity_ViewBinding<>(target, finder, source);
  }
}
