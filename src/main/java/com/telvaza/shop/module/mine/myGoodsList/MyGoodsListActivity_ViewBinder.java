/*
 * Builds a MyGoodsListActivity_ViewBinding, which fills the activity's views from the source
 * through the finder, and returns it as the Unbinder that releases them.
 */
package com.telvaza.shop.module.mine.myGoodsList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGoodsListActivity_ViewBinder implements ViewBinder<MyGoodsListActivity> {
  @Override public Unbinder bind(Finder finder, MyGoodsListActivity target, Object source) {
    return new MyGoodsListActivity_ViewBinding<>(target, finder, source);
  }
}
