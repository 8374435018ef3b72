/*
 * Uses ButterKnife to look up the four views StylesActivity uses by id in the given root view,
 * assign them to its fields, and clear them again on unbind. findRequiredViewAsType throws if an
 * id is absent or the view is of another type, so the root must contain all four.
 */
package com.privetia.tsinghuaeclass.styles.ui.activity;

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

public class StylesActivity_ViewBinding implements Unbinder {
  private StylesActivity target;

  @UiThread
  public StylesActivity_ViewBinding(StylesActivity target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", EasyRefreshLayout.class);
    target.remindTitle = Utils.findRequiredViewAsType(source, R.id.remind_title, "field 'remindTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StylesActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.rlv = null;
    target.refresh = null;
    target.remindTitle = null;
  }
}
