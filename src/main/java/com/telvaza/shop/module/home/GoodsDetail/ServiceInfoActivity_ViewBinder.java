/*
 * Connects ServiceInfoActivity to ButterKnife: bind wraps the target, finder and source in a
 * ServiceInfoActivity_ViewBinding and returns it as the Unbinder.
 */
package com.telvaza.shop.module.home.GoodsDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceInfoActivity_ViewBinder implements ViewBinder<ServiceInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, ServiceInfoActivity target, Object source) {
    return new ServiceInfoActivity_ViewBinding<>(target, finder, source);
  }
}
