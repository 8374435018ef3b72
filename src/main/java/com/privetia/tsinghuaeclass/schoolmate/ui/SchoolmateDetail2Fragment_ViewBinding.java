/*
 * Connects a SchoolmateDetail2Fragment to its views. The constructor looks up each bound id in the
 * given root view and stores it in the fragment field of the matching type, and unbind sets those
 * fields back to null. ButterKnife's findRequiredViewAsType throws when a view is missing or has
 * the wrong type, and its message names the field.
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
import com.privetia.tsinghuaeclass.widgets.indexrecycleview.sideBar.SideBar;

public class SchoolmateDetail2Fragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SchoolmateDetail2Fragment target;

    @UiThread
    public SchoolmateDetail2Fragment_ViewBinding(SchoolmateDetail2Fragment target, View source) {
        this.target = target;

        // Every id must exist in the layout inflated as source, or construction fails with the
        // given field description.
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBar.class);
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        target.rvGrades = Utils.findRequiredViewAsType(source, R.id.rlv_grade, "field 'rvGrades'", RecyclerView.class);
        target.selectBtn = Utils.findRequiredViewAsType(source, R.id.ll_select_btn, "field 'selectBtn'", LinearLayout.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolmateDetail2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind throws
        // IllegalStateException instead of running again.
        this.target = null;

        target.rlv = null;
        target.mDialog = null;
        target.sideBar = null;
        target.llSelect = null;
        target.rvGrades = null;
        target.selectBtn = null;
        target.ivSelect = null;
    }
}
