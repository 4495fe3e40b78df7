/*
 * ButterKnife binder that returns a PasswordLoginActivity_ViewBinding, which binds the activity's
 * annotated views from the given finder and source.
 */
package com.telvaza.shop.module.login.passwordlogin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PasswordLoginActivity_ViewBinder implements ViewBinder<PasswordLoginActivity> {
  @Override public Unbinder bind(Finder finder, PasswordLoginActivity target, Object source) {
    return new PasswordLoginActivity_ViewBinding<>(target, finder, source);
  }
}
