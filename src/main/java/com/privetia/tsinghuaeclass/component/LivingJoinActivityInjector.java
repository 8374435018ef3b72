/*
 * Declares the hook a component uses to inject a LivingJoinActivity.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.myliving.ui.LivingJoinActivity;

public interface LivingJoinActivityInjector {

    void inject(LivingJoinActivity activity);
}
