/*
 * Butter Knife binder for GoodsDetailActivity: bind wraps the target, finder and source in a new
 * GoodsDetailActivity_ViewBinding and returns it as the Unbinder.
 */
package com.telvaza.shop.module.home.GoodsDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailActivity_ViewBinder implements ViewBinder<GoodsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailActivity target, Object source) {
    return new GoodsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
