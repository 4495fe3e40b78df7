/*
 * Builds a ClaimPaymentOrderActivity_ViewBinding, which binds the activity's views from the source
 * through the finder, and returns it as the Unbinder that later releases them.
 */
package com.telvaza.shop.module.mine.claimPaymentOrder.claimOrderList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClaimPaymentOrderActivity_ViewBinder implements ViewBinder<ClaimPaymentOrderActivity> {
  @Override public Unbinder bind(Finder finder, ClaimPaymentOrderActivity target, Object source) {
    return new ClaimPaymentOrderActivity_ViewBinding<>(target, finder, source);
  }
}
