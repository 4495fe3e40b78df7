/*
 * Connects MainFragment's view fields and click handler to a layout source. The constructor looks
 * up each id through the Finder, casts the view to the field's declared type and stores it on the
 * target. The five clickable layouts also get a DebouncingOnClickListener that forwards to
 * onViewClicked, and each is kept in its own field. unbind undoes all of this and may run only
 * once.
 */
package com.telvaza.shop.module.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  protected T target;

  /**
   * The five click views are kept here so unbind can still detach their listeners after it nulls
   * the target's fields.
   */
  private View homeClickView;

  private View assortClickView;

  private View broomClickView;

  private View shooCartClickView;

  private View mineClickView;

  public MainFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field, so an error about a missing or wrongly typed view
    // points at it.
    target.mFragMain = finder.findRequiredViewAsType(source, R.id.frag_main, "field 'mFragMain'", FrameLayout.class);
    target.mIvHome = finder.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    target.mTvHome = finder.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    // Found as a plain View first, because the same view is both cast into the field and given a
    // click listener.
    view = finder.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'onViewClicked'");
    target.mLlHome = finder.castView(view, R.id.ll_home, "field 'mLlHome'", LinearLayout.class);
    homeClickView = view;
    // Forwards to the fragment's single onViewClicked, which branches on the view id; the
    // debouncing base filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvAssort = finder.findRequiredViewAsType(source, R.id.iv_assort, "field 'mIvAssort'", ImageView.class);
    target.mTvAssort = finder.findRequiredViewAsType(source, R.id.tv_assort, "field 'mTvAssort'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_assort, "field 'mLlAssort' and method 'onViewClicked'");
    target.mLlAssort = finder.castView(view, R.id.ll_assort, "field 'mLlAssort'", LinearLayout.class);
    assortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBroom = finder.findRequiredViewAsType(source, R.id.iv_broom, "field 'mIvBroom'", ImageView.class);
    target.mTvBroom = finder.findRequiredViewAsType(source, R.id.tv_broom, "field 'mTvBroom'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_broom, "field 'mLlBroom' and method 'onViewClicked'");
    target.mLlBroom = finder.castView(view, R.id.ll_broom, "field 'mLlBroom'", LinearLayout.class);
    broomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvShooCart = finder.findRequiredViewAsType(source, R.id.iv_shoo_cart, "field 'mIvShooCart'", ImageView.class);
    target.mTvShooCart = finder.findRequiredViewAsType(source, R.id.tv_shoo_cart, "field 'mTvShooCart'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_shoo_cart, "field 'mLlShooCart' and method 'onViewClicked'");
    // This entry is cast to RelativeLayout, unlike the LinearLayout tabs, to match its field type
    // in MainFragment.
    target.mLlShooCart = finder.castView(view, R.id.ll_shoo_cart, "field 'mLlShooCart'", RelativeLayout.class);
    shooCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvMine = finder.findRequiredViewAsType(source, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
    target.mTvMine = finder.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    // Bound without a listener; the cart subscription in onResume writes the badge text and
    // visibility here.
    target.mTvShopCount = finder.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'mTvShopCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_mine, "field 'mLlMine' and method 'onViewClicked'");
    target.mLlMine = finder.castView(view, R.id.ll_mine, "field 'mLlMine'", LinearLayout.class);
    mineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because the first unbind sets target to null, a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its views; MainFragment calls this from onDestroy.
    target.mFragMain = null;
    target.mIvHome = null;
    target.mTvHome = null;
    target.mLlHome = null;
    target.mIvAssort = null;
    target.mTvAssort = null;
    target.mLlAssort = null;
    target.mIvBroom = null;
    target.mTvBroom = null;
    target.mLlBroom = null;
    target.mIvShooCart = null;
    target.mTvShooCart = null;
    target.mLlShooCart = null;
    target.mIvMine = null;
    target.mTvMine = null;
    target.mTvShopCount = null;
    target.mLlMine = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the target.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    assortClickView.setOnClickListener(null);
    assortClickView = null;
    broomClickView.setOnClickListener(null);
    broomClickView = null;
    shooCartClickView.setOnClickListener(null);
    shooCartClickView = null;
    mineClickView.setOnClickListener(null);
    mineClickView = null;

    // Cleared last, since this is the marker checked at the top of the method.
    this.target = null;
  }
}
