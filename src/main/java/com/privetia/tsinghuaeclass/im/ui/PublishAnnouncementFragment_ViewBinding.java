/*
 * Binds the fragment's three required views by id in the constructor and clears them in unbind,
 * which may run only once.
 */
package com.privetia.tsinghuaeclass.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

/**
 * PublishAnnouncementFragment_ViewBinding
 */

public class PublishAnnouncementFragment_ViewBinding implements Unbinder {
    private PublishAnnouncementFragment target;

    @UiThread
    public PublishAnnouncementFragment_ViewBinding(PublishAnnouncementFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the view is absent or has a
        // different type.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishAnnouncementFragment target = this.target;
        // Clearing the target before nulling the fields makes a second unbind throw instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.tvNum = null;
        target.btnPublish = null;
    }
}
