/*
 * Binds QuickLoginActivity's views from the source. Eight clickable views (close, password-login,
 * get-SMS, agreement, login, WeChat, Sina and QQ) are each found, cast, assigned to the target and
 * kept in a private field. Each is then given a debouncing listener that forwards the clicked view
 * to onViewClicked. The phone, picture and SMS inputs, the VerifyCode view, the agreement checkbox
 * and the root layout are found and cast in one step, without a listener. unbind nulls the
 * fourteen target fields, removes and forgets the eight listeners, then clears target; a second
 * call throws IllegalStateException.
 */
package com.telvaza.shop.module.login.quicklogin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;
import com.telvaza.shop.widegt.VerifyCode;

public class QuickLoginActivity_ViewBinding<T extends QuickLoginActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind, and is null afterwards.
   */
  protected T target;

  /**
   * These eight view references exist only so unbind can detach the listeners after the target's
   * own fields are nulled.
   */
  private View ivCloseView;

  private View tvPasswordView;

  private View tvGetSmsView;

  private View tvAgreementView;

  private View tvLoginView;

  private View ivWechatView;

  private View ivSinaView;

  private View ivQqView;

  public QuickLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if iv_close is missing from the layout; the string names the field and method in the
    // message.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'", ImageButton.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a second click before the main thread has caught up is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_password is clickable; the target handles it in the same onViewClicked as the other
    // seven.
    view = finder.findRequiredView(source, R.id.tv_password, "field 'mTvPassword' and method 'onViewClicked'");
    target.mTvPassword = finder.castView(view, R.id.tv_password, "field 'mTvPassword'", TextView.class);
    tvPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPicture = finder.findRequiredViewAsType(source, R.id.et_picture, "field 'mEtPicture'", EditText.class);
    // findRequiredViewAsType throws if verfycode is missing or is not a VerifyCode.
    target.mVerfycode = finder.findRequiredViewAsType(source, R.id.verfycode, "field 'mVerfycode'", VerifyCode.class);
    target.mEtSms = finder.findRequiredViewAsType(source, R.id.et_sms, "field 'mEtSms'", EditText.class);
    // Like every clickable view here, the get-SMS button passes itself as p0, so the target must
    // switch on its id.
    view = finder.findRequiredView(source, R.id.tv_get_sms, "field 'mTvGetSms' and method 'onViewClicked'");
    target.mTvGetSms = finder.castView(view, R.id.tv_get_sms, "field 'mTvGetSms'", TextView.class);
    tvGetSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCheckboxAgreement = finder.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'mCheckboxAgreement'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onViewClicked'");
    target.mTvAgreement = finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wechat, "field 'mIvWechat' and method 'onViewClicked'");
    target.mIvWechat = finder.castView(view, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sina, "field 'mIvSina' and method 'onViewClicked'");
    target.mIvSina = finder.castView(view, R.id.iv_sina, "field 'mIvSina'", ImageView.class);
    ivSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qq, "field 'mIvQq' and method 'onViewClicked'");
    target.mIvQq = finder.castView(view, R.id.iv_qq, "field 'mIvQq'", ImageView.class);
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root view must be a LinearLayout; a different type in the layout throws at bind time.
    target.mRootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target fields stops the activity from holding the views after unbind.
    target.mIvClose = null;
    target.mTvPassword = null;
    target.mEtPhone = null;
    target.mEtPicture = null;
    target.mVerfycode = null;
    target.mEtSms = null;
    target.mTvGetSms = null;
    target.mCheckboxAgreement = null;
    target.mTvAgreement = null;
    target.mTvLogin = null;
    target.mIvWechat = null;
    target.mIvSina = null;
    target.mIvQq = null;
    target.mRootView = null;

    // Each listener captured target, so removing it keeps the views from holding the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvPasswordView.setOnClickListener(null);
    tvPasswordView = null;
    tvGetSmsView.setOnClickListener(null);
    tvGetSmsView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivSinaView.setOnClickListener(null);
    ivSinaView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;

    // From here on, a further unbind call fails the null check above.
    this.target = null;
  }
}
