/*
 * Creates the ClaimPaymentOrderDetailsActivity_ViewBinding, which looks up the activity's views
 * and click handlers through the given Finder and source.
 */
package com.telvaza.shop.module.mine.claimPaymentOrder.claimOrderDetails;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClaimPaymentOrderDetailsActivity_ViewBinder implements ViewBinder<ClaimPaymentOrderDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, ClaimPaymentOrderDetailsActivity target, Object source) {
    return new ClaimPaymentOrderDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
