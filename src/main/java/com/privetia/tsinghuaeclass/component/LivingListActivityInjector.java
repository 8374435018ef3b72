/*
 * Declares the single injection entry point for LivingListActivity.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.myliving.ui.LivingListActivity;

public interface LivingListActivityInjector {

    void inject(LivingListActivity activity);
}
