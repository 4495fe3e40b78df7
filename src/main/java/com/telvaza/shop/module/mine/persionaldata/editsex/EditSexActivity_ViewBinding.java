/*
 * Finds the sex screen's back, save and title views, its three radio buttons and its radio group,
 * and assigns them to the activity. Clicks on back and save go to onViewClicked. Only those two
 * clickable views are kept here, for unbind to detach their listeners. unbind clears every
 * assigned field and throws if called a second time.
 */
package com.telvaza.shop.module.mine.persionaldata.editsex;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvaza.shop.R;

public class EditSexActivity_ViewBinding<T extends EditSexActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the next hold the back and save views for unbind.
   */
  private View view2131624269;

  private View view2131624270;

  public EditSexActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'", ImageButton.class);
    view2131624269 = view;
    // The debouncing listener filters out rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131624270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbMan = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = finder.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rbSecrecy = finder.findRequiredViewAsType(source, R.id.rb_secrecy, "field 'rbSecrecy'", RadioButton.class);
    // The group is only assigned here. Its checked-change listener is set by the activity in
    // initViews, so unbind does not remove it.
    target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLeft = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rbSecrecy = null;
    target.rg = null;

    view2131624269.setOnClickListener(null);
    view2131624269 = null;
    view2131624270.setOnClickListener(null);
    view2131624270 = null;

    this.target = null;
  }
}
