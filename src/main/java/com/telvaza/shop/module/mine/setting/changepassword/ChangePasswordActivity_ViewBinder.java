/*
 * Hands binding of a ChangePasswordActivity to ChangePasswordActivity_ViewBinding and returns it
 * as the Unbinder used later to clear them.
 */
package com.telvaza.shop.module.mine.setting.changepassword;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePasswordActivity_ViewBinder implements ViewBinder<ChangePasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePasswordActivity target, Object source) {
    return new ChangePasswordActivity_ViewBinding<>(target, finder, source);
  }
}
