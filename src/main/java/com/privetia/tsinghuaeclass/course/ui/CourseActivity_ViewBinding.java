/*
 * ButterKnife Unbinder for CourseActivity. The constructor finds the search view, list, refresh
 * layout and empty-state title in the root view by id, casts each to its field type, and unbind
 * nulls all four. A missing view or a wrong type makes findRequiredViewAsType throw with the field
 * named in the message.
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
import com.privetia.tsinghuaeclass.widgets.SearchView;
import com.privetia.tsinghuaeclass.widgets.easyrefresh.EasyRefreshLayout;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", EasyRefreshLayout.class);
    target.remindTitle = Utils.findRequiredViewAsType(source, R.id.remind_title, "field 'remindTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the null check above with
    // IllegalStateException.
    this.target = null;

    target.search = null;
    target.rlv = null;
    target.refresh = null;
    target.remindTitle = null;
  }
}
