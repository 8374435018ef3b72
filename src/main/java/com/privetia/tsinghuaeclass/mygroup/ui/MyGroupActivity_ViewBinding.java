/*
 * Binds the six group entries and the search box of a MyGroupActivity, and routes clicks on the
 * entries to its onClick. The constructor keeps each entry's view in a field of its own so unbind
 * can later remove its click listener. unbind nulls the activity's fields and then those views,
 * and may run only once.
 */
package com.privetia.tsinghuaeclass.mygroup.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.widgets.SearchView;

public class MyGroupActivity_ViewBinding implements Unbinder {
    private MyGroupActivity target;

    /**
     * These six views are kept only so unbind can detach their listeners after the activity's
     * fields are nulled.
     */
    private View myGroupView;
    private View classGroupView;
    private View schoolGroupView;
    private View societyGroupView;
    private View diyGroupView;
    private View courseGroupView;

    @UiThread
    public MyGroupActivity_ViewBinding(final MyGroupActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the message names both the field and the
        // onClick method bound to it.
        view = Utils.findRequiredView(source, R.id.my_group, "field 'myGroup' and method 'onClick'");
        // castView checks that the found view is a LinearLayout and throws otherwise.
        target.myGroup = Utils.castView(view, R.id.my_group, "field 'myGroup'", LinearLayout.class);
        myGroupView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // debounced, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on so onClick can switch on its id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.class_group, "field 'classGroup' and method 'onClick'");
        target.classGroup = Utils.castView(view, R.id.class_group, "field 'classGroup'", LinearLayout.class);
        classGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.school_group, "field 'schoolGroup' and method 'onClick'");
        target.schoolGroup = Utils.castView(view, R.id.school_group, "field 'schoolGroup'", LinearLayout.class);
        schoolGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.society_group, "field 'societyGroup' and method 'onClick'");
        target.societyGroup = Utils.castView(view, R.id.society_group, "field 'societyGroup'", LinearLayout.class);
        societyGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.diy_group, "field 'diyGroup' and method 'onClick'");
        target.diyGroup = Utils.castView(view, R.id.diy_group, "field 'diyGroup'", LinearLayout.class);
        diyGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_group, "field 'courseGroup' and method 'onClick'");
        target.courseGroup = Utils.castView(view, R.id.course_group, "field 'courseGroup'", LinearLayout.class);
        courseGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // No listener is set on search here; MyGroupActivity.initView attaches its own click
        // listener.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGroupActivity target = this.target;
        // A second unbind throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myGroup = null;
        target.classGroup = null;
        target.schoolGroup = null;
        target.societyGroup = null;
        target.diyGroup = null;
        target.courseGroup = null;
        target.search = null;

        // Removing each listener drops the anonymous class that holds target, so the views no
        // longer reach the activity after unbind.
        myGroupView.setOnClickListener(null);
        myGroupView = null;
        classGroupView.setOnClickListener(null);
        classGroupView = null;
        schoolGroupView.setOnClickListener(null);
        schoolGroupView = null;
        societyGroupView.setOnClickListener(null);
        societyGroupView = null;
        diyGroupView.setOnClickListener(null);
        diyGroupView = null;
        courseGroupView.setOnClickListener(null);
        courseGroupView = null;
    }
}
