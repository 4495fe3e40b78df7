/*
 * Butter Knife binder for ShareAuthActivity. bind passes the target, finder and source to
 * ShareAuthActivity_ViewBinding, and that object is the returned Unbinder.
 */
package com.telvaza.shop.module.shopcart.shopauth;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareAuthActivity_ViewBinder
implements ViewBinder<ShareAuthActivity> {
  @Override
  public Unbinder bind(Finder finder, ShareAuthActivity target, Object source) {
    return new ShareAuthActivity_ViewBinding<>(target, finder, source);
  }
}
