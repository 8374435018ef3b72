/*
 * Connects MyFriendsActivity's five annotated view fields to the views in its content layout and
 * later releases them. Each lookup in the constructor throws if the id is absent or the view has
 * another class. The layout must therefore contain rlv, dialog, sidebar, search and remind_title
 * with matching types.
 */
package com.privetia.tsinghuaeclass.myfriends.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.widgets.SearchView;
import com.privetia.tsinghuaeclass.widgets.indexrecycleview.sideBar.SideBar;

public class MyFriendsActivity_ViewBinding implements Unbinder {
    private MyFriendsActivity target;

    @UiThread
    public MyFriendsActivity_ViewBinding(MyFriendsActivity target, View source) {
        this.target = target;

        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
        target.mSidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSidebar'", SideBar.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
        target.remindTitle = Utils.findRequiredViewAsType(source, R.id.remind_title, "field 'remindTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFriendsActivity target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        // The activity drops its references to the views here. A field added to the constructor
        // must also be nulled in this list.
        target.rlv = null;
        target.mDialog = null;
        target.mSidebar = null;
        target.search = null;
        target.remindTitle = null;
    }
}
