/*
 * Wires RegisterActivity's layout to its fields and click handler. It looks up each required view
 * by id, stores five of them in the activity's fields, and sends taps on the back, get-code and
 * submit views to onViewClicked. The three click views are also kept here so unbind can detach
 * their listeners. A view missing from the layout, or of the wrong type, throws during
 * construction and leaves later views unbound.
 */
package com.telvaza.shop.module.login.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View tvLeftView;

  private View tvGetSmsView;

  private View tvSubmitView;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    // The debouncing listener ignores further taps in quick succession until it re-enables itself
    // on the main thread, so one press cannot fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtSms = finder.findRequiredViewAsType(source, R.id.et_sms, "field 'mEtSms'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_get_sms, "field 'mTvGetSms' and method 'onViewClicked'");
    target.mTvGetSms = finder.castView(view, R.id.tv_get_sms, "field 'mTvGetSms'", TextView.class);
    tvGetSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mEtPhone = null;
    target.mEtSms = null;
    target.mTvGetSms = null;
    target.mEtPassword = null;

    // Detaching listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvGetSmsView.setOnClickListener(null);
    tvGetSmsView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
