/*
 * Looks up GoodsAssortListActivity's title bar views, magic indicator and goods pager in the
 * source and assigns them to the target's fields. Clicks on the left button and the right image go
 * to onViewClicked. unbind reverses this: it nulls all five fields, detaches both listeners and
 * drops the target, so a second call throws.
 */
package com.telvaza.shop.module.home.goodsAssortList;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsAssortListActivity_ViewBinding<T extends GoodsAssortListActivity> implements Unbinder {
  protected T target;

  private View tvLeftView;

  /**
   * Second clickable view; kept, like tvLeftView, only so unbind can detach its listener.
   */
  private View ivRightView;

  public GoodsAssortListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = finder.castView(view, R.id.tv_left, "field 'mTvLeft'", ImageButton.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    ivRightView = view;
    // Both buttons call the same method, so the target tells them apart only by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mVpGoodsList = finder.findRequiredViewAsType(source, R.id.vp_goods_list, "field 'mVpGoodsList'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is read once into a local, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mIndicator = null;
    target.mVpGoodsList = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    this.target = null;
  }
}
