/*
 * Binds ChangePhoneNumberNextActivity for ButterKnife: bind hands the target, finder and source to
 * ChangePhoneNumberNextActivity_ViewBinding and returns it as the Unbinder.
 */
package com.telvaza.shop.module.mine.setting.changephonenumber;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePhoneNumberNextActivity_ViewBinder implements ViewBinder<com.telvaza.shop.module.mine.setting.changephonenumber.ChangePhoneNumberNextActivity> {
  @Override
  public Unbinder bind(Finder finder,
      com.telvaza.shop.module.mine.setting.changephonenumber.ChangePhoneNumberNextActivity target, Object source) {
    return new ChangePhoneNumberNextActivity_ViewBinding<>(target, finder, source);
  }
}
