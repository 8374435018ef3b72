/*
 * Connects GroupUserInfoActivity's view fields to views found in a given root view and sends
 * clicks on the reject button to target.onClick. unbind undoes both and may be called only once.
 * Each lookup is required, so the constructor needs a root whose layout contains every id, or it
 * throws.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class GroupUserInfoActivity_ViewBinding implements Unbinder {
  private GroupUserInfoActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's fields are
   * cleared.
   */
  private View rejectView;

  @UiThread
  public GroupUserInfoActivity_ViewBinding(final GroupUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userClass = Utils.findRequiredViewAsType(source, R.id.user_class, "field 'userClass'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    // One lookup serves both the apply field and the click handler; castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.reject, "field 'apply' and method 'onClick'");
    target.apply = Utils.castView(view, R.id.reject, "field 'apply'", Button.class);
    rejectView = view;
    // The debouncing listener ignores a second click that arrives before the first is released, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.black = Utils.findRequiredViewAsType(source, R.id.black, "field 'black'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupUserInfoActivity target = this.target;
    // target is nulled right after this check, which makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.userName = null;
    target.userClass = null;
    target.company = null;
    target.position = null;
    target.industry = null;
    target.apply = null;
    target.black = null;

    // Removing the listener stops the button from keeping a reference to the finished activity.
    rejectView.setOnClickListener(null);
    rejectView = null;
  }
}
