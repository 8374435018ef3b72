/*
 * Connects the four view fields of LivingListActivity to views found in the given source view, and
 * clears them again when unbind is called. target is held only between construction and unbind,
 * and unbind may run only once.
 */
package com.privetia.tsinghuaeclass.myliving.ui;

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

public class LivingListActivity_ViewBinding implements Unbinder {
    private LivingListActivity target;

    @UiThread
    public LivingListActivity_ViewBinding(LivingListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the
        // message names the field.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", EasyRefreshLayout.class);
        target.remindTitle = Utils.findRequiredViewAsType(source, R.id.remind_title, "field 'remindTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingListActivity target = this.target;
        // A second unbind call throws IllegalStateException, because target was set to null by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the activity from holding views after they have been unbound.
        target.search = null;
        target.rlv = null;
        target.refresh = null;
        target.remindTitle = null;
    }
}
