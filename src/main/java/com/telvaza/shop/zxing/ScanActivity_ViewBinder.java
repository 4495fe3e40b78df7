/*
 * Butter Knife binder for ScanActivity: bind passes the target, finder and source to a new
 * ScanActivity_ViewBinding.
 */
package com.telvaza.shop.zxing;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanActivity_ViewBinder implements ViewBinder<ScanActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanActivity target, Object source) {
    return new ScanActivity_ViewBinding(target, finder, source);
  }
}
