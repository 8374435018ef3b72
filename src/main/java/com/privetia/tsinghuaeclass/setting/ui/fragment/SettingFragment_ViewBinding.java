/*
 * Connects SettingFragment's annotated fields to views in its layout and routes eight clickable
 * views to the fragment's single onClick method. The constructor looks up and type-checks each
 * required view and stores it on the fragment. For clickable views it also keeps a private
 * reference so unbind can remove the listener later. unbind nulls every fragment field and
 * listener reference, and it works only once per binding.
 */
package com.privetia.tsinghuaeclass.setting.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call finds null and throws IllegalStateException.
     */
    private SettingFragment target;

    /**
     * These are kept apart from the fragment's fields because unbind nulls those fields first and
     * still needs these views to detach their listeners.
     */
    private View resetPasswordView;
    private View bindingPhoneNumView;
    private View bindingWechatView;
    private View clearCacheView;
    private View updateView;
    private View suggestionView;
    private View aboutView;
    private View exitView;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field and method if the ID is absent,
        // and castView rejects a wrong view class here rather than at first use.
        view = Utils.findRequiredView(source, R.id.reset_password, "field 'resetPassword' and method 'onClick'");
        target.resetPassword = Utils.castView(view, R.id.reset_password, "field 'resetPassword'", LinearLayout.class);
        resetPasswordView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main
        // thread has re-enabled clicks after the previous one. That state is shared by all such
        // listeners, so a rapid second tap on any row is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable row calls the same onClick, which branches on the view's ID.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.binding_phone_num, "field 'bindingPhoneNum' and method 'onClick'");
        target.bindingPhoneNum = Utils.castView(view, R.id.binding_phone_num, "field 'bindingPhoneNum'", LinearLayout.class);
        bindingPhoneNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.binding_wechat, "field 'bindingWechat' and method 'onClick'");
        target.bindingWechat = Utils.castView(view, R.id.binding_wechat, "field 'bindingWechat'", LinearLayout.class);
        bindingWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The switches are bound without click listeners because the fragment attaches change
        // listeners itself in initView.
        target.pushSwitch = Utils.findRequiredViewAsType(source, R.id.push_switch, "field 'pushSwitch'", SwitchCompat.class);
        target.messageSwitch = Utils.findRequiredViewAsType(source, R.id.message_switch, "field 'messageSwitch'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'onClick'");
        target.clearCache = Utils.castView(view, R.id.clear_cache, "field 'clearCache'", LinearLayout.class);
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.update_content, "field 'update' and method 'onClick'");
        target.update = Utils.castView(view, R.id.update_content, "field 'update'", LinearLayout.class);
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.suggestion, "field 'suggestion' and method 'onClick'");
        target.suggestion = Utils.castView(view, R.id.suggestion, "field 'suggestion'", LinearLayout.class);
        suggestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onClick'");
        target.about = Utils.castView(view, R.id.about, "field 'about'", LinearLayout.class);
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
        target.exit = Utils.castView(view, R.id.exit, "field 'exit'", Button.class);
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These text views are display-only, so they get no listeners or saved references.
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
        target.wechatNumber = Utils.findRequiredViewAsType(source, R.id.wechat_number, "field 'wechatNumber'", TextView.class);
        target.updateNotify = Utils.findRequiredViewAsType(source, R.id.update_notify, "field 'updateNotify'", TextView.class);
        target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so its fields can still be cleared after this.target is
        // set to null.
        SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment drop its view references, and any later access by
        // the fragment sees null, which its null checks expect.
        target.resetPassword = null;
        target.bindingPhoneNum = null;
        target.bindingWechat = null;
        target.pushSwitch = null;
        target.messageSwitch = null;
        target.clearCache = null;
        target.update = null;
        target.suggestion = null;
        target.about = null;
        target.exit = null;
        target.phoneNumber = null;
        target.wechatNumber = null;
        target.updateNotify = null;
        target.cacheSize = null;

        // Removing each listener stops the view from holding the fragment through the anonymous
        // listener; then the saved reference itself is dropped.
        resetPasswordView.setOnClickListener(null);
        resetPasswordView = null;
        bindingPhoneNumView.setOnClickListener(null);
        bindingPhoneNumView = null;
        bindingWechatView.setOnClickListener(null);
        bindingWechatView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        suggestionView.setOnClickListener(null);
        suggestionView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        exitView.setOnClickListener(null);
        exitView = null;
    }
}
