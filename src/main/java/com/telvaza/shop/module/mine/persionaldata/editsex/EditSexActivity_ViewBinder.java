/*
 * The binding library calls this factory to build an EditSexActivity_ViewBinding for a given
 * activity and view source.
 */
package com.telvaza.shop.module.mine.persionaldata.editsex;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditSexActivity_ViewBinder implements ViewBinder<EditSexActivity> {
  @Override
  public Unbinder bind(Finder finder, EditSexActivity target, Object source) {
    return new EditSexActivity_ViewBinding<>(target, finder, source);
  }
}
