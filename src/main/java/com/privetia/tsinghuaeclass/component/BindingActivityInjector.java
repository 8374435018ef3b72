package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.setting.ui.fragment.BindingActivity;

/**
 * The single injection entry point for a BindingActivity.
 */
public interface BindingActivityInjector {

    void inject(BindingActivity activity);
}
