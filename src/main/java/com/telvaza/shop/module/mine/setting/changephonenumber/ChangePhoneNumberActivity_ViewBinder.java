/*
 * Binds ChangePhoneNumberActivity for ButterKnife: bind passes the target, finder and source to
 * ChangePhoneNumberActivity_ViewBinding and returns that object as the Unbinder.
 */
package com.telvaza.shop.module.mine.setting.changephonenumber;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePhoneNumberActivity_ViewBinder implements ViewBinder<com.telvaza.shop.module.mine.setting.changephonenumber.ChangePhoneNumberActivity> {
  @Override
  public Unbinder bind(Finder finder,
      com.telvaza.shop.module.mine.setting.changephonenumber.ChangePhoneNumberActivity target, Object source) {
    return new ChangePhoneNumberActivity_ViewBinding<>(target, finder, source);
  }
}
