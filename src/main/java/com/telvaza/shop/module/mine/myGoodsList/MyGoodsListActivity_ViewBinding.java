/*
 * Fills MyGoodsListActivity's tvLeft, tvTitle and recyclerView fields through the finder and
 * routes back-button clicks to onViewClicked. unbind clears those fields and the listener, and it
 * may run only once.
 */
package com.telvaza.shop.module.mine.myGoodsList;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class MyGoodsListActivity_ViewBinding<T extends MyGoodsListActivity> implements Unbinder {
  protected T target;

  private View tvLeftView;

  public MyGoodsListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. The view is kept so unbind can
    // detach the listener. A missing id makes the lookup fail.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'", ImageButton.class);
    tvLeftView = view;
    // Repeated clicks in quick succession are debounced, so finish is called only once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;

    this.target = null;
  }
}
