/*
 * Hands binding of a SettingActivity to SettingActivity_ViewBinding and returns it as the Unbinder
 * that later clears the bindings.
 */
package com.telvaza.shop.module.mine.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    return new SettingActivity_ViewBinding<>(target, finder, source);
  }
}
