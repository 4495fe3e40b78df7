/*
 * Fills the activity's seven view fields by id and sends clicks on the avatar, nickname, sex and
 * back views to onViewClicked. A lookup fails with the quoted field description if a view is
 * missing or has the wrong type. Each clickable view is also kept here so unbind can clear its
 * listener. unbind nulls the activity's fields and this object's references, and a second call
 * throws.
 */
package com.telvaza.shop.module.mine.persionaldata;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;
import com.telvaza.shop.widegt.CircleImageView;

public class PersionalDataActivity_ViewBinding<T extends PersionalDataActivity> implements Unbinder {
  /**
   * Cleared by unbind, and unbind checks it to detect an earlier call.
   */
  protected T target;

  /**
   * These four fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131624269;

  private View view2131624202;

  private View view2131624205;

  private View view2131624207;

  public PersionalDataActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A single local variable is reused for each clickable view before its reference is stored in
    // the matching field.
    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.circleImageView = finder.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    view = finder.findRequiredView(source, R.id.re_avatar, "field 'reAvatar' and method 'onViewClicked'");
    target.reAvatar = finder.castView(view, R.id.re_avatar, "field 'reAvatar'", RelativeLayout.class);
    view2131624202 = view;
    // Butter Knife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = finder.findRequiredView(source, R.id.re_nick_name, "field 'reNickName' and method 'onViewClicked'");
    target.reNickName = finder.castView(view, R.id.re_nick_name, "field 'reNickName'", RelativeLayout.class);
    view2131624205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = finder.findRequiredView(source, R.id.re_sex, "field 'reSex' and method 'onViewClicked'");
    target.reSex = finder.castView(view, R.id.re_sex, "field 'reSex'", RelativeLayout.class);
    view2131624207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets a click listener but no activity field, so unbind only clears its
    // listener.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view2131624269 = view;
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
    // Throws if unbind runs twice, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.circleImageView = null;
    target.reAvatar = null;
    target.tvSex = null;
    target.reNickName = null;
    target.tvNickname = null;
    target.reSex = null;

    // Listeners are cleared here so that the released views no longer reach the activity through
    // onViewClicked.
    view2131624202.setOnClickListener(null);
    view2131624202 = null;
    view2131624205.setOnClickListener(null);
    view2131624205 = null;
    view2131624207.setOnClickListener(null);
    view2131624207 = null;
    view2131624269.setOnClickListener(null);
    view2131624269 = null;

    this.target = null;
  }
}
