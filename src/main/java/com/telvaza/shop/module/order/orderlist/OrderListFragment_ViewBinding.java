package com.telvaza.shop.module.order.orderlist;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvaza.shop.R;

/**
 * Looks up the list, empty-state layout and refresh layout by id and stores them in the fragment's
 * fields. unbind clears those fields, and a second unbind throws IllegalStateException.
 */
public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
  protected T target;

  public OrderListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed; the quoted field name is used in the error raised when a
    // view is missing or has the wrong type.
    target.mRvOrderList = finder.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
    target.mLlOrderNull = finder.findRequiredViewAsType(source, R.id.ll_order_null, "field 'mLlOrderNull'", LinearLayout.class);
    target.mRefreshlayout = finder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvOrderList = null;
    target.mLlOrderNull = null;
    target.mRefreshlayout = null;

    this.target = null;
  }
}
