/*
 * Binds the payment screen: sixteen views from source go into the target's fields. Eight of them
 * get a listener forwarding to target.onViewClicked(View), which must tell them apart by the
 * clicked view's id. The three LinearLayout fields ll_pay, ll_pay_success and ll_pay_failed are
 * plain bindings alongside the buttons. Each clickable view is also kept in a private field so
 * unbind can detach its listener after the target's fields are nulled. unbind then clears target
 * and throws if it runs again.
 */
package com.telvaza.shop.module.shopcart.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * The eight private View fields mirror the clicked views one to one; they are the only handles
   * unbind has once the matching target fields are null.
   */
  private View viewTvLeft;

  private View viewIvAlipayChoose;

  private View viewIvWeixinChoose;

  private View viewTvNowPay;

  private View viewBtnOrderSuccess;

  private View viewBtnBackHomeSuccess;

  private View viewBtnOrderFailed;

  private View viewBtnRePayFailed;

  /**
   * Lookups and casts run top to bottom. If a view is missing or of the wrong type, the
   * constructor throws partway and leaves earlier target fields and listeners set, with no binding
   * object returned to unbind them.
   */
  public PayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = finder.castView(view, R.id.tv_left, "field 'mTvLeft'", ImageButton.class);
    viewTvLeft = view;
    // All eight listeners are DebouncingOnClickListener, so a second tap that lands before the
    // first has been handled on the main thread is dropped, which keeps a double tap from running
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The choose view, not the payment icon bound next, carries the click, so taps on the icon
    // itself reach no handler from this binding.
    view = finder.findRequiredView(source, R.id.iv_alipay_choose, "field 'mIvAlipayChoose' and method 'onViewClicked'");
    target.mIvAlipayChoose = finder.castView(view, R.id.iv_alipay_choose, "field 'mIvAlipayChoose'", ImageView.class);
    viewIvAlipayChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvAlipay = finder.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_weixin_choose, "field 'mIvWeixinChoose' and method 'onViewClicked'");
    target.mIvWeixinChoose = finder.castView(view, R.id.iv_weixin_choose, "field 'mIvWeixinChoose'", ImageView.class);
    viewIvWeixinChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvWeixin = finder.findRequiredViewAsType(source, R.id.iv_weixin, "field 'mIvWeixin'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_now_pay, "field 'mTvNowPay' and method 'onViewClicked'");
    target.mTvNowPay = finder.castView(view, R.id.tv_now_pay, "field 'mTvNowPay'", TextView.class);
    viewTvNowPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLlPay, and later mLlPaySuccess and mLlPayFailed, are bound as plain fields with no
    // listener.
    target.mLlPay = finder.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
    // The success and failed buttons forward to the same onViewClicked(View) as the payment
    // choices, so that method must tell all eight ids apart.
    view = finder.findRequiredView(source, R.id.btn_order_success, "field 'mBtnOrderSuccess' and method 'onViewClicked'");
    target.mBtnOrderSuccess = finder.castView(view, R.id.btn_order_success, "field 'mBtnOrderSuccess'", Button.class);
    viewBtnOrderSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back_home_success, "field 'mBtnBackHomeSuccess' and method 'onViewClicked'");
    target.mBtnBackHomeSuccess = finder.castView(view, R.id.btn_back_home_success, "field 'mBtnBackHomeSuccess'", Button.class);
    viewBtnBackHomeSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlPaySuccess = finder.findRequiredViewAsType(source, R.id.ll_pay_success, "field 'mLlPaySuccess'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_order_failed, "field 'mBtnOrderFailed' and method 'onViewClicked'");
    target.mBtnOrderFailed = finder.castView(view, R.id.btn_order_failed, "field 'mBtnOrderFailed'", Button.class);
    viewBtnOrderFailed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_re_pay_failed, "field 'mBtnRePayFailed' and method 'onViewClicked'");
    target.mBtnRePayFailed = finder.castView(view, R.id.btn_re_pay_failed, "field 'mBtnRePayFailed'", Button.class);
    viewBtnRePayFailed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three lookups fill fields with no listener: the failed panel, the price text and
    // the hint text.
    target.mLlPayFailed = finder.findRequiredViewAsType(source, R.id.ll_pay_failed, "field 'mLlPayFailed'", LinearLayout.class);
    target.mTvPayPrice = finder.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
    target.mTvPayHint = finder.findRequiredViewAsType(source, R.id.tv_pay_hint, "field 'mTvPayHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled before listeners are detached; the order is harmless because the private
    // View fields still hold every clicked view.
    target.mTvTitle = null;
    target.mTvLeft = null;
    target.mIvAlipayChoose = null;
    target.mIvAlipay = null;
    target.mIvWeixinChoose = null;
    target.mIvWeixin = null;
    target.mTvNowPay = null;
    target.mLlPay = null;
    target.mBtnOrderSuccess = null;
    target.mBtnBackHomeSuccess = null;
    target.mLlPaySuccess = null;
    target.mBtnOrderFailed = null;
    target.mBtnRePayFailed = null;
    target.mLlPayFailed = null;
    target.mTvPayPrice = null;
    target.mTvPayHint = null;

    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewIvAlipayChoose.setOnClickListener(null);
    viewIvAlipayChoose = null;
    viewIvWeixinChoose.setOnClickListener(null);
    viewIvWeixinChoose = null;
    viewTvNowPay.setOnClickListener(null);
    viewTvNowPay = null;
    viewBtnOrderSuccess.setOnClickListener(null);
    viewBtnOrderSuccess = null;
    viewBtnBackHomeSuccess.setOnClickListener(null);
    viewBtnBackHomeSuccess = null;
    viewBtnOrderFailed.setOnClickListener(null);
    viewBtnOrderFailed = null;
    viewBtnRePayFailed.setOnClickListener(null);
    viewBtnRePayFailed = null;

    // Clearing target last marks the binding as spent for the guard above.
    this.target = null;
  }
}
