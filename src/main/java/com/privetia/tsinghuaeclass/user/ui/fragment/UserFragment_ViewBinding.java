/*
 * Assigns UserFragment's RecyclerView and EasyRefreshLayout fields from an inflated view by id,
 * and clears them on unbind(). The binder keeps a reference to the fragment only until unbind()
 * runs, and unbind() may run once.
 */
package com.privetia.tsinghuaeclass.user.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.widgets.easyrefresh.EasyRefreshLayout;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    // The lookup fails if user_rc_content is absent from source or is not a RecyclerView, and the
    // field name is used in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_rc_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'mRefreshLayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // After the first unbind() the target is null, so a repeated call throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
