/*
 * Binds the six views that CourseDetailNoJoinActivity marks with BindView to their ids in the
 * source view, and sets them back to null on unbind.
 */
package com.privetia.tsinghuaeclass.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class CourseDetailNoJoinActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which lets a later unbind call detect that it has already run.
   */
  private CourseDetailNoJoinActivity target;

  @UiThread
  public CourseDetailNoJoinActivity_ViewBinding(CourseDetailNoJoinActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type throws with the field name in
    // the message, so the layout ids and the field types must match.
    target.joinEventBtn = Utils.findRequiredViewAsType(source, R.id.join_event, "field 'joinEventBtn'", Button.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitle'", TextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.event_time, "field 'eventTime'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", WebView.class);
    target.numLimit = Utils.findRequiredViewAsType(source, R.id.num_limit, "field 'numLimit'", TextView.class);
    target.numLimitContent = Utils.findRequiredViewAsType(source, R.id.num_limit_content, "field 'numLimitContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailNoJoinActivity target = this.target;
    // Unbinding twice throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor bound, including the WebView, so the activity no longer
    // refers to these views.
    target.joinEventBtn = null;
    target.eventTitle = null;
    target.eventTime = null;
    target.contentText = null;
    target.numLimit = null;
    target.numLimitContent = null;
  }
}
