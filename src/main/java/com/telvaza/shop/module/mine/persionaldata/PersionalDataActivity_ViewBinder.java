/*
 * Hands each binding request for PersionalDataActivity to a new PersionalDataActivity_ViewBinding,
 * which does the view lookups and click wiring.
 */
package com.telvaza.shop.module.mine.persionaldata;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersionalDataActivity_ViewBinder implements ViewBinder<PersionalDataActivity> {
  @Override public Unbinder bind(Finder finder, PersionalDataActivity target, Object source) {
    return new PersionalDataActivity_ViewBinding<>(target, finder, source);
  }
}
