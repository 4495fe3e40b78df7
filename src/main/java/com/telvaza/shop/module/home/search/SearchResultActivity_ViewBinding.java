/*
 * Binds SearchResultActivity's back icon, search bar, result list and empty-result label from the
 * source. Clicks on the back icon and the search bar go to onViewClicked through debouncing
 * listeners. unbind nulls the four fields, detaches both listeners and clears target; calling it
 * twice throws.
 */
package com.telvaza.shop.module.home.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  /**
   * The search bar is bound as a RelativeLayout, so the whole bar, not a text field, takes the
   * click.
   */
  private View rlSearchView;

  public SearchResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The message string names both the field and the method, since a missing view breaks both
    // bindings.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch' and method 'onViewClicked'");
    target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvSearchList = finder.findRequiredViewAsType(source, R.id.rv_search_list, "field 'mRvSearchList'", RecyclerView.class);
    target.mTvSearchNull = finder.findRequiredViewAsType(source, R.id.tv_search_null, "field 'mTvSearchNull'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local first lets the null check detect a repeated unbind before any
    // field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mRlSearch = null;
    target.mRvSearchList = null;
    target.mTvSearchNull = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;

    this.target = null;
  }
}
