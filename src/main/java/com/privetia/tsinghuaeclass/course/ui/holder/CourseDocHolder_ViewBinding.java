/*
 * Connects a CourseDocHolder to its row views and later releases them. The constructor looks up
 * doc_name and doc_time_size in the given view and stores them in the holder's fields, and unbind
 * sets those fields back to null.
 */
package com.privetia.tsinghuaeclass.course.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class CourseDocHolder_ViewBinding implements Unbinder {
  private CourseDocHolder target;

  @UiThread
  public CourseDocHolder_ViewBinding(CourseDocHolder target, View source) {
    this.target = target;

    target.docName = Utils.findRequiredViewAsType(source, R.id.doc_name, "field 'docName'", TextView.class);
    target.docTimeSize = Utils.findRequiredViewAsType(source, R.id.doc_time_size, "field 'docTimeSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDocHolder target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.docName = null;
    target.docTimeSize = null;
  }
}
