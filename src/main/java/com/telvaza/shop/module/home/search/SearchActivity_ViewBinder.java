/*
 * Hands ButterKnife a SearchActivity_ViewBinding for the target and source, returned as the
 * Unbinder that later clears the bound views.
 */
package com.telvaza.shop.module.home.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {
  @Override public Unbinder bind(Finder finder, SearchActivity target, Object source) {
    return new SearchActivity_ViewBinding<>(target, finder, source);
  }
}
