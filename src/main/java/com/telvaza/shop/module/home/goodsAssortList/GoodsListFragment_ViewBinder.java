/*
 * Hands ButterKnife a GoodsListFragment_ViewBinding for the target and source; the returned
 * Unbinder later clears those views.
 */
package com.telvaza.shop.module.home.goodsAssortList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsListFragment_ViewBinder implements ViewBinder<GoodsListFragment> {
  @Override public Unbinder bind(Finder finder, GoodsListFragment target, Object source) {
    return new GoodsListFragment_ViewBinding<>(target, finder, source);
  }
}
