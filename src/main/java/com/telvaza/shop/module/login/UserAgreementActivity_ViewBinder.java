/*
 * Butter Knife binder for the agreement screen: bind passes target, finder and source to
 * UserAgreementActivity_ViewBinding and returns it as the Unbinder.
 */
package com.telvaza.shop.module.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserAgreementActivity_ViewBinder implements ViewBinder<UserAgreementActivity> {
  @Override
  public Unbinder bind(Finder finder, UserAgreementActivity target, Object source) {
    return new UserAgreementActivity_ViewBinding<>(target, finder, source);
  }
}
