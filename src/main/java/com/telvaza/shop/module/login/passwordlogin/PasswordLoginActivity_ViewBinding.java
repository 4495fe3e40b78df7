/*
 * Binds PasswordLoginActivity's views from the source in a fixed pattern. Nine clickable views
 * (close, agreement, login, quick, WeChat, Sina, QQ, forget and register) are each found, cast,
 * stored on the target and kept in a private field. Each then gets a debouncing listener that
 * calls onViewClicked with the clicked view. The phone and password fields, the agreement checkbox
 * and the root layout are found and cast in one step, with no listener. unbind undoes everything
 * in order: it nulls the thirteen target fields, removes and forgets the nine listeners, then
 * clears target, so a second call throws IllegalStateException.
 */
package com.telvaza.shop.module.login.passwordlogin;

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

public class PasswordLoginActivity_ViewBinding<T extends PasswordLoginActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared last by unbind; null marks a binder that is already
   * unbound.
   */
  protected T target;

  /**
   * Each of these nine fields exists only so unbind can reach the view and remove its listener
   * after the target's field is nulled.
   */
  private View ivCloseView;

  private View tvAgreementView;

  private View tvLoginView;

  private View tvQuickView;

  private View ivWechatView;

  private View ivSinaView;

  private View ivQqView;

  private View tvForgetView;

  private View tvRegisterView;

  public PasswordLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if iv_close is not in the layout, using this string to name the
    // field and method it would have served.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageButton.
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'", ImageButton.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onViewClicked, so the target must tell the buttons
        // apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // These inputs need no click handling, so they are found and cast in one call and not kept for
    // unbind.
    target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mCheckboxAgreement = finder.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'mCheckboxAgreement'", CheckBox.class);
    // The agreement text is clickable, while the checkbox beside it gets no handler here.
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
    view = finder.findRequiredView(source, R.id.tv_quick, "field 'mTvQuick' and method 'onViewClicked'");
    target.mTvQuick = finder.castView(view, R.id.tv_quick, "field 'mTvQuick'", TextView.class);
    tvQuickView = view;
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
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'mTvForget' and method 'onViewClicked'");
    target.mTvForget = finder.castView(view, R.id.tv_forget, "field 'mTvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = finder.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRootView must be a LinearLayout; findRequiredViewAsType throws if the layout uses another
    // type.
    target.mRootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; a binder is not reusable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields removes the target's references to the views.
    target.mIvClose = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mCheckboxAgreement = null;
    target.mTvAgreement = null;
    target.mTvLogin = null;
    target.mTvQuick = null;
    target.mIvWechat = null;
    target.mIvSina = null;
    target.mIvQq = null;
    target.mTvForget = null;
    target.mTvRegister = null;
    target.mRootView = null;

    // Each anonymous listener captured target, so it is removed from its view and the view
    // reference is dropped as well.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvQuickView.setOnClickListener(null);
    tvQuickView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivSinaView.setOnClickListener(null);
    ivSinaView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    // Cleared last; any later unbind call now fails the null check.
    this.target = null;
  }
}
