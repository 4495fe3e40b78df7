/*
 * Connects GoodsAssortListActivity to ButterKnife: bind returns a new
 * GoodsAssortListActivity_ViewBinding for the target, finder and source as the Unbinder.
 */
package com.telvaza.shop.module.home.goodsAssortList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsAssortListActivity_ViewBinder implements ViewBinder<GoodsAssortListActivity> {
  @Override
  public Unbinder bind(Finder finder, GoodsAssortListActivity target, Object source) {
    return new GoodsAssortListActivity_ViewBinding<>(target, finder, source);
  }
}
