/*
 * The binding library calls this factory to build an EditNickNameActivity_ViewBinding for a given
 * activity and its view source.
 */
package com.telvaza.shop.module.mine.persionaldata.editnickname;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditNickNameActivity_ViewBinder implements ViewBinder<EditNickNameActivity> {
  @Override
  public Unbinder bind(Finder finder, EditNickNameActivity target, Object source) {
    return new EditNickNameActivity_ViewBinding<>(target, finder, source);
  }
}
