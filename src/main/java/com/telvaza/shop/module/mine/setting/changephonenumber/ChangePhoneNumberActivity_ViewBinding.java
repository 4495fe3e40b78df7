/*
 * Binds the first change-phone-number screen: the constructor finds the title, hint, code input
 * and get-code button by id in source and assigns them to the target's fields. It then hooks
 * clicks on btn_getSms, tv_left and btn_next to target.onViewClicked(View), which has to tell them
 * apart by the view it receives. unbind clears the fields, then the listeners, then target, so it
 * works once per binding.
 */
package com.telvaza.shop.module.mine.setting.changephonenumber;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class ChangePhoneNumberActivity_ViewBinding<T extends ChangePhoneNumberActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.btnGetSms because unbind nulls the target field first and still needs
   * the view to clear its listener.
   */
  private View viewBtnGetSms;

  private View viewTvLeft;

  private View viewBtnNext;

  public ChangePhoneNumberActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMobileHint = finder.findRequiredViewAsType(source, R.id.tv_mobile_hint, "field 'tvMobileHint'", TextView.class);
    target.etSmsCode = finder.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_getSms, "field 'btnGetSms' and method 'onViewClicked'");
    target.btnGetSms = finder.castView(view, R.id.btn_getSms, "field 'btnGetSms'", Button.class);
    viewBtnGetSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; tv_left is not copied into any target field.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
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
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvMobileHint = null;
    target.etSmsCode = null;
    target.btnGetSms = null;

    viewBtnGetSms.setOnClickListener(null);
    viewBtnGetSms = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
