/*
 * Finds the four views that EventActivity marks with BindView in the inflated layout and assigns
 * them to its fields, then sets those fields back to null in unbind. The binding holds the
 * activity only until unbind, which can succeed once.
 */
package com.privetia.tsinghuaeclass.event.ui.activity;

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

public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  @UiThread
  public EventActivity_ViewBinding(EventActivity target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is absent or the view has a
    // different type.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", EasyRefreshLayout.class);
    target.remindTitle = Utils.findRequiredViewAsType(source, R.id.remind_title, "field 'remindTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.search = null;
    target.rlv = null;
    target.refresh = null;
    target.remindTitle = null;
  }
}
