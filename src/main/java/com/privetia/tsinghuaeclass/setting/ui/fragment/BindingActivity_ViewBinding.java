/*
 * Binds BindingActivity's etText field to the et_text view when constructed and clears it in
 * unbind. findRequiredViewAsType fails at bind time if the view is missing or has another type.
 * unbind may run only once per binding, because the target is already null on a second call and
 * that call throws IllegalStateException.
 */
package com.privetia.tsinghuaeclass.setting.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class BindingActivity_ViewBinding implements Unbinder {
    private BindingActivity target;

    @UiThread
    public BindingActivity_ViewBinding(BindingActivity target, View source) {
        this.target = target;

        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etText = null;
    }
}
