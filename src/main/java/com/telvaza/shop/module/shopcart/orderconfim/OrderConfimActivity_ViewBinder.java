/*
 * Gives ButterKnife the binding for an OrderConfimActivity, where bind builds an
 * OrderConfimActivity_ViewBinding whose constructor does every view lookup.
 */
package com.telvaza.shop.module.shopcart.orderconfim;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderConfimActivity_ViewBinder implements ViewBinder<OrderConfimActivity> {
  @Override
  public Unbinder bind(Finder finder, final OrderConfimActivity target, Object source) {
    return new OrderConfimActivity_ViewBinding<>(target, finder, source);
  }
}
