/*
 * Assigns each of the group screen's seventeen view fields from the view with its id under the
 * given root, and clears them all again. The constructor binds and unbind clears. unbind runs at
 * most once per instance, because a second call throws.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.widgets.SearchView;
import com.privetia.tsinghuaeclass.widgets.indexrecycleview.sideBar.SideBar;

public class GroupInfoDetailFragment_ViewBinding implements Unbinder {
  private GroupInfoDetailFragment target;

  @UiThread
  public GroupInfoDetailFragment_ViewBinding(GroupInfoDetailFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class makes the helper throw,
    // naming the field. So the layout must contain all seventeen ids with these classes, including
    // the custom SearchView and SideBar, even though each mode shows only one of headView and
    // searchView.
    target.groupNumbers = Utils.findRequiredViewAsType(source, R.id.group_numbers, "field 'groupNumbers'", TextView.class);
    target.groupHost = Utils.findRequiredViewAsType(source, R.id.group_host, "field 'groupHost'", TextView.class);
    target.groupAdmin = Utils.findRequiredViewAsType(source, R.id.group_admin, "field 'groupAdmin'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.groupChat = Utils.findRequiredViewAsType(source, R.id.group_chat, "field 'groupChat'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", LinearLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.groupIcon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'groupIcon'", ImageView.class);
    target.llGroupHost = Utils.findRequiredViewAsType(source, R.id.ll_group_host, "field 'llGroupHost'", LinearLayout.class);
    target.llExeGroupHost = Utils.findRequiredViewAsType(source, R.id.ll_exegroup_host, "field 'llExeGroupHost'", LinearLayout.class);
    target.exeGroupHost = Utils.findRequiredViewAsType(source, R.id.exegroup_host, "field 'exeGroupHost'", TextView.class);
    target.groupNumTitle = Utils.findRequiredViewAsType(source, R.id.group_number_title, "field 'groupNumTitle'", TextView.class);
    target.llGroupHonorary = Utils.findRequiredViewAsType(source, R.id.ll_group_honorary, "field 'llGroupHonorary'", LinearLayout.class);
    target.groupHonorary = Utils.findRequiredViewAsType(source, R.id.group_honorary, "field 'groupHonorary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field lets this call still clear the fragment's
    // views after the binding has marked itself unbound.
    GroupInfoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards every view field of the fragment is null, so code that touches them after unbind
    // fails with NullPointerException.
    target.groupNumbers = null;
    target.groupHost = null;
    target.groupAdmin = null;
    target.createTime = null;
    target.rlv = null;
    target.dialog = null;
    target.sidebar = null;
    target.groupChat = null;
    target.headView = null;
    target.searchView = null;
    target.groupIcon = null;
    target.llGroupHost = null;
    target.llExeGroupHost = null;
    target.exeGroupHost = null;
    target.groupNumTitle = null;
    target.llGroupHonorary = null;
    target.groupHonorary = null;
  }
}
