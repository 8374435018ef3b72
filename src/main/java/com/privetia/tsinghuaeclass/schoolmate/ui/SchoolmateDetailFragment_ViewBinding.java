/*
 * Looks up each view that the fragment marks with @BindView in the given layout by its id and
 * assigns it to the fragment's field, failing when a view is missing or of the wrong type; unbind
 * clears the same fields again.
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

public class SchoolmateDetailFragment_ViewBinding implements Unbinder {

    private SchoolmateDetailFragment target;

    @UiThread
    public SchoolmateDetailFragment_ViewBinding(SchoolmateDetailFragment target, View source) {
        this.target = target;
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBar.class);
        target.llSelect = Utils.findRequiredViewAsType(source,R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        target.rvGrades = Utils.findRequiredViewAsType(source,R.id.rlv_grade, "field 'rvGrades'", RecyclerView.class);
        target.selectBtn = Utils.findRequiredViewAsType(source, R.id.ll_select_btn, "field 'selectBtn'", LinearLayout.class);
        target.ivSelect = Utils.findRequiredViewAsType(source,R.id.iv_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolmateDetailFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
