/*
 * Connects the twelve views of LeaveActivity to an inflated layout and later releases them. The
 * constructor looks up each id under source and stores the typed view in the matching activity
 * field, so the activity may use these fields only between construction and unbind. unbind clears
 * the target reference and then nulls every field, and it may be called only once.
 */
package com.privetia.tsinghuaeclass.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class LeaveActivity_ViewBinding implements Unbinder {
  private LeaveActivity target;

  @UiThread
  public LeaveActivity_ViewBinding(LeaveActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type differs from the requested class.
    // For example, main must be a LinearLayout and leaveCause an EditText.
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", LinearLayout.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", LinearLayout.class);
    target.leaveCause = Utils.findRequiredViewAsType(source, R.id.leave_cause, "field 'leaveCause'", EditText.class);
    target.classTime = Utils.findRequiredViewAsType(source, R.id.class_time, "field 'classTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.sendLeave = Utils.findRequiredViewAsType(source, R.id.send_leave, "field 'sendLeave'", Button.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.titleStartTime = Utils.findRequiredViewAsType(source, R.id.title_start_time, "field 'titleStartTime'", TextView.class);
    target.titleEndTime = Utils.findRequiredViewAsType(source, R.id.title_end_time, "field 'titleEndTime'", TextView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveActivity target = this.target;
    // The first unbind clears target, so a second call throws IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that still touches a bound field, such as a listener
    // reading main, throws NullPointerException.
    target.courseName = null;
    target.startTime = null;
    target.endTime = null;
    target.leaveCause = null;
    target.classTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.sendLeave = null;
    target.tvNum = null;
    target.titleStartTime = null;
    target.titleEndTime = null;
    target.main = null;
  }
}
