/*
 * Hands binding of a ChangePasswordNextActivity to ChangePasswordNextActivity_ViewBinding and
 * returns it as the Unbinder that later clears those bindings.
 */
package com.telvaza.shop.module.mine.setting.changepassword;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePasswordNextActivity_ViewBinder implements ViewBinder<ChangePasswordNextActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePasswordNextActivity target, Object source) {
    return new ChangePasswordNextActivity_ViewBinding<>(target, finder, source);
  }
}
