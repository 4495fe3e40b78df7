/*
 * Gives ButterKnife the binding for GoodsListActivity; bind returns a new
 * GoodsListActivity_ViewBinding as the Unbinder that later clears it.
 */
package com.telvaza.shop.module.shopcart.goodslist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsListActivity_ViewBinder implements ViewBinder<GoodsListActivity> {

  @Override
  public Unbinder bind(Finder finder, GoodsListActivity target, Object source) {
    return new GoodsListActivity_ViewBinding<>(target, finder, source);
  }
}
