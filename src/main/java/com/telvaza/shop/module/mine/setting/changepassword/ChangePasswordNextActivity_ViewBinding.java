/*
 * Connects a ChangePasswordNextActivity to its layout. The constructor looks up the title and both
 * password fields by id. It looks up the finish button once, uses it both for btnFinish and for a
 * debouncing click listener, and puts a second listener on the left title-bar view. Both listeners
 * forward to onViewClicked. unbind nulls the four fields and removes both listeners, and throws if
 * called a second time.
 */
package com.telvaza.shop.module.mine.setting.changepassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class ChangePasswordNextActivity_ViewBinding<T extends ChangePasswordNextActivity> implements Unbinder {
  protected T target;

  /**
   * btnFinishView and tvLeftView are held only so unbind can remove their listeners.
   */
  private View btnFinishView;

  private View tvLeftView;

  public ChangePasswordNextActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNewPassword = finder.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etSurePassword = finder.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePassword'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler; castView then checks that the found
    // view is a Button.
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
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
    // unbind sets target to null at its end, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etNewPassword = null;
    target.etSurePassword = null;
    target.btnFinish = null;

    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;

    this.target = null;
  }
}
