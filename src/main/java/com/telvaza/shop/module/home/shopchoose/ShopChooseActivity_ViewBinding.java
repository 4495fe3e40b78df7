/*
 * Binds ShopChooseActivity's back button, map view, no-shop label and store list from the source,
 * and routes back-button clicks to onViewClicked. unbind nulls the four fields, detaches the
 * listener and clears target, so it may be called only once.
 */
package com.telvaza.shop.module.home.shopchoose;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps2d.MapView;
import com.telvaza.shop.R;

public class ShopChooseActivity_ViewBinding<T extends ShopChooseActivity> implements Unbinder {
  protected T target;

  private View tvLeftView;

  public ShopChooseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = finder.castView(view, R.id.tv_left, "field 'mTvLeft'", ImageButton.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view is not a MapView.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mTvNoShop = finder.findRequiredViewAsType(source, R.id.tv_no_shop, "field 'mTvNoShop'", TextView.class);
    target.mRvShopList = finder.findRequiredViewAsType(source, R.id.rv_shop_list, "field 'mRvShopList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvLeft = null;
    target.mMapView = null;
    target.mTvNoShop = null;
    target.mRvShopList = null;

    // Clearing the listener drops its captured target reference.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;

    this.target = null;
  }
}
