package com.telvaza.shop.module.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * @generated
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HelpCenterActivity_ViewBinder implements ViewBinder<HelpCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, HelpCenterActivity target, Object source) {
    return new HelpCenterActivity_ViewBinding<>(target, finder, source);
  }
}
