/*
 * Wires SettingActivity's layout. Three text views go into fields, and six views, including the
 * login text and the back button, get debounced listeners that all call onViewClicked, which must
 * branch on view id. The click views are remembered here so unbind can detach them. Lookups run in
 * order, and the first missing or mistyped id throws, so views later in the sequence stay unbound.
 */
package com.telvaza.shop.module.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View viewTvLogin;

  private View viewTvCertification;

  private View viewTvChangePhone;

  private View viewTvChangePassword;

  private View viewTvAbout;

  private View viewTvLeft;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The title and current-version text are display-only fields with no listener.
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_current_version = finder.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tv_current_version'", TextView.class);
    // tv_login is the one view here that is both a field and a click target, so the activity can
    // reach it directly as well as receive its taps.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The certification, phone, password and about entries are click-only; the activity has no
    // field for them.
    view = finder.findRequiredView(source, R.id.tv_certification, "method 'onViewClicked'");
    viewTvCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_phone, "method 'onViewClicked'");
    viewTvChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_password, "method 'onViewClicked'");
    viewTvChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    viewTvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound last, so a missing id earlier in the list leaves it without a
    // listener.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    viewTvLeft = view;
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
    // A second unbind fails here because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Three field resets, one for each field set in the constructor.
    target.tv_title = null;
    target.tv_current_version = null;
    target.tv_login = null;

    // Six listener removals. Each listener captures target, so any left attached would keep the
    // activity reachable through its view.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvCertification.setOnClickListener(null);
    viewTvCertification = null;
    viewTvChangePhone.setOnClickListener(null);
    viewTvChangePhone = null;
    viewTvChangePassword.setOnClickListener(null);
    viewTvChangePassword = null;
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;

    this.target = null;
  }
}
