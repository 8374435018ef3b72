/*
 * Binds CourseEvaluateFragment's list and empty-state label to their layout ids and sets them back
 * to null on unbind.
 */
package com.privetia.tsinghuaeclass.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class CourseEvaluateFragment_ViewBinding implements Unbinder {
  private CourseEvaluateFragment target;

  @UiThread
  public CourseEvaluateFragment_ViewBinding(CourseEvaluateFragment target, View source) {
    this.target = target;

    // Required lookups: a missing id or a mismatched view type throws, naming the field.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.remindTitle = Utils.findRequiredViewAsType(source, R.id.remind_title, "field 'remindTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseEvaluateFragment target = this.target;
    // Calling unbind again throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.remindTitle = null;
  }
}
