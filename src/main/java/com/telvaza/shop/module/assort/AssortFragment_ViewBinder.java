/*
 * Butterknife entry point for AssortFragment: bind creates the binding that fills the fragment's
 * views and returns it as the Unbinder.
 */
package com.telvaza.shop.module.assort;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssortFragment_ViewBinder implements ViewBinder<AssortFragment> {
  @Override public Unbinder bind(final Finder finder, final AssortFragment target, Object source) {
    return new AssortFragment_ViewBinding<>(target, finder, source);
  }
}
