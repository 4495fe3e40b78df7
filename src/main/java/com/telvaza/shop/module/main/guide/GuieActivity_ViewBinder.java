package com.telvaza.shop.module.main.guide;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * @generated
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GuieActivity_ViewBinder implements ViewBinder<GuieActivity> {
  @Override
  public Unbinder bind(Finder finder, GuieActivity target, Object source) {
    return new GuieActivity_ViewBinding<>(target, finder, source);
  }
}
