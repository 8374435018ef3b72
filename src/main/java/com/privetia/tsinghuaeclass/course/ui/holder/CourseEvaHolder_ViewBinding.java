/*
 * Connects a CourseEvaHolder to its row views and later releases them. The constructor looks up
 * eva_name and eva_state in the given view and stores them in the holder's fields, and unbind sets
 * those fields back to null.
 */
package com.privetia.tsinghuaeclass.course.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class CourseEvaHolder_ViewBinding implements Unbinder {
  private CourseEvaHolder target;

  @UiThread
  public CourseEvaHolder_ViewBinding(CourseEvaHolder target, View source) {
    this.target = target;

    target.evaName = Utils.findRequiredViewAsType(source, R.id.eva_name, "field 'evaName'", TextView.class);
    target.evaState = Utils.findRequiredViewAsType(source, R.id.eva_state, "field 'evaState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseEvaHolder target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaName = null;
    target.evaState = null;
  }
}
