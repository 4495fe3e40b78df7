/*
 * Wires GoodsDetailActivity's views to its fields through ButterKnife's Finder and sends clicks on
 * six of them to the activity's single onViewClicked method. The constructor looks up each view by
 * resource ID in the source, casts it to the field's type and stores it on the target. The six
 * clickable views are also kept in private fields so that unbind can detach their listeners later.
 * unbind clears every field it set, removes those listeners and then drops the target, so it must
 * be called once, after construction; a second call throws IllegalStateException.
 */
package com.telvaza.shop.module.home.GoodsDetail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;
import com.telvaza.shop.widegt.CircleImageView;
import com.telvaza.shop.widegt.SlideDetailsLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the bound activity until unbind runs; a null target marks the bindings as already cleared.
 */
public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the left button; the other five View
   * fields serve the same purpose for their own views.
   */
  private View tvLeftView;

  private View tvRightView;

  private View tvAddCartView;

  private View tvBuyView;

  private View llPullUpView;

  private View rlShoppingCartView;

  /**
   * Views are bound in a fixed order, and ButterKnife's required lookups throw with the quoted
   * field description when a view is absent, so every ID used here must exist in the source's
   * layout.
   */
  public GoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views take two steps: a plain lookup whose description names both the field and
    // the click method, then castView to the field's type. This keeps the same View available to
    // be remembered here and given a listener.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = finder.castView(view, R.id.tv_left, "field 'mTvLeft'", ImageButton.class);
    tvLeftView = view;
    // All six clickable views share onViewClicked, which tells them apart by the View passed in.
    // The debouncing listener ignores a second click that arrives before the first has finished
    // being handled, so a rapid double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call, and no reference to them is
    // kept in this class.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBuyCount = finder.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_add_cart, "field 'mTvAddCart' and method 'onViewClicked'");
    target.mTvAddCart = finder.castView(view, R.id.tv_add_cart, "field 'mTvAddCart'", TextView.class);
    tvAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
    target.mTvBuy = finder.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNoStock = finder.findRequiredViewAsType(source, R.id.tv_no_stock, "field 'mTvNoStock'", TextView.class);
    target.mLlBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mBannerDetail = finder.findRequiredViewAsType(source, R.id.banner_detail, "field 'mBannerDetail'", Banner.class);
    target.mTvGoodsTitle = finder.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mTvGoodsTab = finder.findRequiredViewAsType(source, R.id.tv_goods_tab, "field 'mTvGoodsTab'", TextView.class);
    target.mTvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsDeposit = finder.findRequiredViewAsType(source, R.id.tv_goods_deposit, "field 'mTvGoodsDeposit'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_pull_up, "field 'mLlPullUp' and method 'onViewClicked'");
    target.mLlPullUp = finder.castView(view, R.id.ll_pull_up, "field 'mLlPullUp'", LinearLayout.class);
    llPullUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScorllGoodsDetail = finder.findRequiredViewAsType(source, R.id.scorll_goods_detail, "field 'mScorllGoodsDetail'", ScrollView.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mVpGoodsDetail = finder.findRequiredViewAsType(source, R.id.vp_goods_detail, "field 'mVpGoodsDetail'", ViewPager.class);
    target.mSlideDetailLayout = finder.findRequiredViewAsType(source, R.id.slide_detail_layout, "field 'mSlideDetailLayout'", SlideDetailsLayout.class);
    target.mIvAnim = finder.findRequiredViewAsType(source, R.id.iv_anim, "field 'mIvAnim'", CircleImageView.class);
    target.mIvShopcart = finder.findRequiredViewAsType(source, R.id.iv_shopcart, "field 'mIvShopcart'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_shopping_cart, "field 'mRlShoppingCart' and method 'onViewClicked'");
    target.mRlShoppingCart = finder.castView(view, R.id.rl_shopping_cart, "field 'mRlShoppingCart'", RelativeLayout.class);
    rlShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvActivityPrice = finder.findRequiredViewAsType(source, R.id.tv_activity_price, "field 'mTvActivityPrice'", TextView.class);
    target.mLlActivityPrice = finder.findRequiredViewAsType(source, R.id.ll_activity_price, "field 'mLlActivityPrice'", LinearLayout.class);
    target.mTvGoodsPriceTag = finder.findRequiredViewAsType(source, R.id.tv_goods_price_tag, "field 'mTvGoodsPriceTag'", TextView.class);
    target.mTvGoodsUnit = finder.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'mTvGoodsUnit'", TextView.class);
  }

  /**
   * Releasing the views lets the activity be collected without its layout being held here, and
   * clearing target makes any repeat call fail fast.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvLeft = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mTvBuyCount = null;
    target.mTvAddCart = null;
    target.mTvBuy = null;
    target.mTvNoStock = null;
    target.mLlBottom = null;
    target.mBannerDetail = null;
    target.mTvGoodsTitle = null;
    target.mTvGoodsTab = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsDeposit = null;
    target.mLlPullUp = null;
    target.mScorllGoodsDetail = null;
    target.mIndicator = null;
    target.mVpGoodsDetail = null;
    target.mSlideDetailLayout = null;
    target.mIvAnim = null;
    target.mIvShopcart = null;
    target.mRlShoppingCart = null;
    target.mTvActivityPrice = null;
    target.mLlActivityPrice = null;
    target.mTvGoodsPriceTag = null;
    target.mTvGoodsUnit = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the target and would otherwise keep it reachable from the views.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvAddCartView.setOnClickListener(null);
    tvAddCartView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    llPullUpView.setOnClickListener(null);
    llPullUpView = null;
    rlShoppingCartView.setOnClickListener(null);
    rlShoppingCartView = null;

    this.target = null;
  }
}
