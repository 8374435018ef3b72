/*
 * Binds the six views that CourseDetailJoinedActivity marks with BindView to their ids in the
 * source view, and sets them back to null on unbind.
 */
package com.privetia.tsinghuaeclass.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.basemodule.widgets.NoScrollViewPager;
import com.privetia.tsinghuaeclass.R;

public class CourseDetailJoinedActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the same activity's fields; it becomes null after the first
   * unbind.
   */
  private CourseDetailJoinedActivity target;

  @UiThread
  public CourseDetailJoinedActivity_ViewBinding(CourseDetailJoinedActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to have the given type; if either fails it
    // throws, naming the quoted field, so the layout and the fields must stay in step.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'courseTitle'", TextView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'courseTime'", TextView.class);
    target.groupChat = Utils.findRequiredViewAsType(source, R.id.group_chat, "field 'groupChat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailJoinedActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor bound, so the activity no longer holds these views.
    target.tabLayout = null;
    target.viewPager = null;
    target.icon = null;
    target.courseTitle = null;
    target.courseTime = null;
    target.groupChat = null;
  }
}
