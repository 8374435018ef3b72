/*
 * Holds one NoticeEditView for its whole life and hands out that view, a GroupBuildServiceImpl
 * returned unchanged as UploadModel, and RxPermissions objects tied to the view.
 */
package com.privetia.tsinghuaeclass.di.factory;

import android.app.Activity;
import com.privetia.tsinghuaeclass.group.remote.GroupBuildServiceImpl;
import com.privetia.tsinghuaeclass.notice.contract.NoticeEditView;
import com.privetia.tsinghuaeclass.notice.contract.UploadModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ActivityModule2 {
    private final NoticeEditView component;

    public ActivityModule2(NoticeEditView component) {
        this.component = component;
    }

    UploadModel bindPresenter(GroupBuildServiceImpl presenter) {
        return presenter;
    }

    NoticeEditView getComponent() {
        return component;
    }

    /**
     * Each call builds a new RxPermissions, and the cast throws ClassCastException unless the view
     * given to the constructor is an Activity.
     */
    RxPermissions createHelper() {
        return new RxPermissions((Activity) component);
    }
}
