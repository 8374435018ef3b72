/*
 * Connects the four views of CourseIntroduceFragment to an inflated layout and later releases
 * them. The constructor looks up each id under source and stores the typed view in the matching
 * fragment field. unbind nulls those same fields and may run only once per binding.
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

public class CourseIntroduceFragment_ViewBinding implements Unbinder {
  private CourseIntroduceFragment target;

  @UiThread
  public CourseIntroduceFragment_ViewBinding(CourseIntroduceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must match these field types.
    target.joinCourse = Utils.findRequiredViewAsType(source, R.id.join_course, "field 'joinCourse'", Button.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", WebView.class);
    target.numLimit = Utils.findRequiredViewAsType(source, R.id.num_limit, "field 'numLimit'", TextView.class);
    target.numLimitContent = Utils.findRequiredViewAsType(source, R.id.num_limit_content, "field 'numLimitContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseIntroduceFragment target = this.target;
    // The first unbind clears target, so a second call ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field is null, and any later fragment code that touches them throws
    // NullPointerException.
    target.joinCourse = null;
    target.contentText = null;
    target.numLimit = null;
    target.numLimitContent = null;
  }
}
