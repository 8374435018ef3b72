/*
 * Connects GroupItemHolder's five view fields to the views with matching ids inside a row, and
 * later clears them. Until the constructor runs, the holder's fields are null. unbind may be
 * called only once.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class GroupItemHolder_ViewBinding implements Unbinder {
  private GroupItemHolder holder;

  @UiThread
  public GroupItemHolder_ViewBinding(GroupItemHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing or the view has another type, so the row layout must
    // contain all five views.
    holder.groupIcon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'groupIcon'", ImageView.class);
    holder.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    holder.groupHost = Utils.findRequiredViewAsType(source, R.id.group_host, "field 'groupHost'", TextView.class);
    holder.groupManager = Utils.findRequiredViewAsType(source, R.id.group_manager, "field 'groupManager'", TextView.class);
    holder.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupItemHolder holder = this.holder;
    // A second unbind finds the reference already null and throws here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.groupIcon = null;
    holder.groupName = null;
    holder.groupHost = null;
    holder.groupManager = null;
    holder.userAddress = null;
  }
}
