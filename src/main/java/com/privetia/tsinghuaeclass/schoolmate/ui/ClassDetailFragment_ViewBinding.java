/*
 * Assigns the fragment's three view fields from views found by id under the given root, and clears
 * them again. The constructor binds and unbind undoes it, so unbind follows construction and runs
 * at most once.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.widgets.indexrecycleview.sideBar.SideBar;

public class ClassDetailFragment_ViewBinding implements Unbinder {
  private ClassDetailFragment target;

  @UiThread
  public ClassDetailFragment_ViewBinding(ClassDetailFragment target, View source) {
    this.target = target;

    // Each lookup uses the required-view helper, which throws with the quoted field name when the
    // id is missing or the view has another type.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.dialog = null;
    target.sidebar = null;
  }
}
