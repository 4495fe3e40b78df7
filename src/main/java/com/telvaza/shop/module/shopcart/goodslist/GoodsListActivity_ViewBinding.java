/*
 * Binds the goods-list screen: the constructor fills the target's back, title, right-hand text and
 * RecyclerView fields from source. Clicks on tv_left go to target.onViewClicked(), which takes no
 * view because nothing else is clickable here. unbind undoes the fields and listener once; target
 * doubles as the flag that it has run.
 */
package com.telvaza.shop.module.shopcart.goodslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class GoodsListActivity_ViewBinding<T extends GoodsListActivity> implements Unbinder {
  protected T target;

  /**
   * Only tv_left gets a listener, so this is the only view unbind needs to reach.
   */
  private View viewTvLeft;

  public GoodsListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = finder.castView(view, R.id.tv_left, "field 'mTvLeft'", ImageButton.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // mTvRight is bound as a field but gets no click handler here.
    target.mTvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRvGoodsList = finder.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mRvGoodsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRvGoodsList = null;

    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;

    this.target = null;
  }
}
