/*
 * Binds CheckoutOrderListFragment's list and refresh layout into its fields by id, with type
 * checks, and nulls both on unbind; no click listeners are attached.
 */
package com.telvaza.shop.module.mine.checkoutOrder;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvaza.shop.R;

public class CheckoutOrderListFragment_ViewBinding<T extends CheckoutOrderListFragment> implements Unbinder {
  protected T target;

  public CheckoutOrderListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // SmartRefreshLayout is the third-party pull-to-refresh container; a plain layout with this id
    // fails the type check.
    target.mRefreshlayout = finder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mRefreshlayout = null;

    this.target = null;
  }
}
