/*
 * Binds the second change-phone-number screen: five views from source go into the target's
 * snake_case fields. tv_get_sms, btn_finish and tv_left each get a listener that passes the
 * clicked view to target.onViewClicked(View). Lookups run in the order written, so a missing or
 * mistyped view makes the constructor throw partway, with earlier fields already set. unbind nulls
 * the five fields, detaches the three listeners, then clears target, so a repeat call throws.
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

public class ChangePhoneNumberNextActivity_ViewBinding<T extends ChangePhoneNumberNextActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the get-code view after target.tv_get_sms is nulled.
   */
  private View viewTvGetSms;

  private View viewBtnFinish;

  private View viewTvLeft;

  public ChangePhoneNumberNextActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_phone_number = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_get_sms, "field 'tv_get_sms' and method 'onViewClicked'");
    target.tv_get_sms = finder.castView(view, R.id.tv_get_sms, "field 'tv_get_sms'", TextView.class);
    viewTvGetSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_sms = finder.findRequiredViewAsType(source, R.id.et_sms, "field 'et_sms'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'onViewClicked'");
    target.btn_finish = finder.castView(view, R.id.btn_finish, "field 'btn_finish'", Button.class);
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_left is looked up only for its click listener; the target has no field for it.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone_number = null;
    target.tv_get_sms = null;
    target.et_sms = null;
    target.btn_finish = null;
    target.tv_title = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer hold the activity.
    viewTvGetSms.setOnClickListener(null);
    viewTvGetSms = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;

    this.target = null;
  }
}
