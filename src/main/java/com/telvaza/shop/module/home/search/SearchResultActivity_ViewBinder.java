/*
 * Hands ButterKnife a SearchResultActivity_ViewBinding for the activity and source, returned as
 * the Unbinder for clearing the views.
 */
package com.telvaza.shop.module.home.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultActivity_ViewBinder implements ViewBinder<SearchResultActivity> {
  @Override public Unbinder bind(Finder finder, SearchResultActivity target, Object source) {
    return new SearchResultActivity_ViewBinding<>(target, finder, source);
  }
}
