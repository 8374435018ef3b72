/*
 * Binds the four views of MyCollectionActivity's layout (search box, list, refresh layout and
 * reminder text) to the activity's fields, throwing from the constructor if any id is missing or
 * of the wrong type. unbind nulls its own target first, so a second call throws
 * IllegalStateException. No listeners are set here, so unbind has none to remove.
 */
package com.privetia.tsinghuaeclass.myCollection.ui;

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

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", EasyRefreshLayout.class);
    target.remindTitle = Utils.findRequiredViewAsType(source, R.id.remind_title, "field 'remindTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.rlv = null;
    target.refresh = null;
    target.remindTitle = null;
  }
}
