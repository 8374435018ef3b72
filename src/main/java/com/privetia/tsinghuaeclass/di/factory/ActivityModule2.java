package com.privetia.tsinghuaeclass.di.factory;

import android.app.Activity;
import com.privetia.tsinghuaeclass.group.remote.GroupBuildServiceImpl;
import com.privetia.tsinghuaeclass.notice.contract.NoticeEditView;
import com.privetia.tsinghuaeclass.notice.contract.UploadModel;
import b.b.a.b_2;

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
     * Casts the held view to Activity. The NoticeEditView passed to the constructor must be an
     * Activity, or this throws ClassCastException.
     */
    b_2 createHelper() {
        return new b_2((Activity) component);
    }
}
