/*
 * ButterKnife view binder for PayActivity. bind creates a PayActivity_ViewBinding for the given
 * target and source, and the returned Unbinder releases those bindings.
 */
package com.telvaza.shop.module.shopcart.pay;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayActivity_ViewBinder implements ViewBinder<PayActivity> {
  @Override
  public Unbinder bind(Finder finder, PayActivity target, Object source) {
    return new PayActivity_ViewBinding(target, finder, source);
  }
}
