/*
 * Connects a CourseItemHolder to the nine views of its row and later releases them. The
 * constructor finds each id in the source view, checks its type and stores it in the matching
 * holder field. unbind clears the holder reference and then every one of those fields.
 */
package com.privetia.tsinghuaeclass.course.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class CourseItemHolder_ViewBinding implements Unbinder {
  private CourseItemHolder target;

  @UiThread
  public CourseItemHolder_ViewBinding(CourseItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or has the wrong type. A layout mismatch therefore fails here, when the binding is
    // constructed.
    target.courseIcon = Utils.findRequiredViewAsType(source, R.id.course_icon, "field 'courseIcon'", ImageView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'courseTitle'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", TextView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'courseTime'", TextView.class);
    target.coursePlace = Utils.findRequiredViewAsType(source, R.id.course_place, "field 'coursePlace'", TextView.class);
    target.collectionIcon = Utils.findRequiredViewAsType(source, R.id.collection_icon, "field 'collectionIcon'", ImageView.class);
    target.collectionContent = Utils.findRequiredViewAsType(source, R.id.collection_content, "field 'collectionContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseItemHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target before it nulled the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.courseIcon = null;
    target.courseTitle = null;
    target.state = null;
    target.teacherName = null;
    target.collection = null;
    target.courseTime = null;
    target.coursePlace = null;
    target.collectionIcon = null;
    target.collectionContent = null;
  }
}
