/*
 * Connects a HomeFragment's view fields to the views in its layout, and sends clicks on the
 * location icon, the location text and the search icon to the fragment's onViewClicked. The
 * constructor looks up each view by id through the Finder and casts it to the field's type. It
 * keeps the three clickable views in its own fields so that unbind can detach their listeners.
 * unbind clears everything it set, and a second call throws.
 */
package com.telvaza.shop.module.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvaza.shop.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the location icon so unbind can remove its click listener; the next two fields hold the
   * location text and the search icon for the same reason.
   */
  private View view2131624317;

  private View view2131624318;

  private View view2131624320;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failed lookup says which
    // binding needs this id.
    view = finder.findRequiredView(source, R.id.iv_home_location, "field 'mIvHomeLocation' and method 'onViewClicked'");
    target.mIvHomeLocation = finder.castView(view, R.id.iv_home_location, "field 'mIvHomeLocation'", ImageView.class);
    view2131624317 = view;
    // All three clickable views call the same target method, which has to tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_location, "field 'mTvHomeLocation' and method 'onViewClicked'");
    target.mTvHomeLocation = finder.castView(view, R.id.tv_home_location, "field 'mTvHomeLocation'", TextView.class);
    view2131624318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference to them is kept
    // here.
    target.mTvHomeTitle = finder.findRequiredViewAsType(source, R.id.tv_home_title, "field 'mTvHomeTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_home_search, "field 'mIvHomeSearch' and method 'onViewClicked'");
    target.mIvHomeSearch = finder.castView(view, R.id.iv_home_search, "field 'mIvHomeSearch'", ImageView.class);
    view2131624320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBannerHome = finder.findRequiredViewAsType(source, R.id.banner_home, "field 'mBannerHome'", Banner.class);
    target.mRvHomeAssort = finder.findRequiredViewAsType(source, R.id.rv_home_assort, "field 'mRvHomeAssort'", RecyclerView.class);
    target.mRvHomeItem = finder.findRequiredViewAsType(source, R.id.rv_home_item, "field 'mRvHomeItem'", RecyclerView.class);
    target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.mRefreshlayout = finder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target also marks whether binding is still active: it is nulled at the end, so a second
    // unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHomeLocation = null;
    target.mTvHomeLocation = null;
    target.mTvHomeTitle = null;
    target.mIvHomeSearch = null;
    target.mBannerHome = null;
    target.mRvHomeAssort = null;
    target.mRvHomeItem = null;
    target.llRoot = null;
    target.mRefreshlayout = null;

    // Listeners are detached from the views stored here, because the fragment fields were already
    // cleared above.
    view2131624317.setOnClickListener(null);
    view2131624317 = null;
    view2131624318.setOnClickListener(null);
    view2131624318 = null;
    view2131624320.setOnClickListener(null);
    view2131624320 = null;

    this.target = null;
  }
}
