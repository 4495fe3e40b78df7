/*
 * Fills AssortFragment's search bar, title list, goods list and refresh layout from the given view
 * and wires the search bar's click to onViewClicked; unbind undoes all of it.
 */
package com.telvaza.shop.module.assort;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvaza.shop.R;

public class AssortFragment_ViewBinding<T extends AssortFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the search bar view so unbind can remove its click listener after the target's fields
   * are cleared.
   */
  private View view2131624222;

  public AssortFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failure for a missing view
    // says what needed it.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch' and method 'onViewClicked'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    view2131624222 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvAssortTitle = finder.findRequiredViewAsType(source, R.id.rv_assort_title, "field 'mRvAssortTitle'", RecyclerView.class);
    target.mRvAssortContent = finder.findRequiredViewAsType(source, R.id.rv_assort_content, "field 'mRvAssortContent'", RecyclerView.class);
    target.mRefreshlayout = finder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlSearch = null;
    target.mRvAssortTitle = null;
    target.mRvAssortContent = null;
    target.mRefreshlayout = null;

    view2131624222.setOnClickListener(null);
    view2131624222 = null;

    this.target = null;
  }
}
