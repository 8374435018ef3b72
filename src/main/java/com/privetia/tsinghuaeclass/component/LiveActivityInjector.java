/*
 * Declares injection entry points for two activities, LivingEventActivity and LiveActivity, which
 * are told apart by overloading.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.event.ui.activity.LivingEventActivity;
import com.privetia.tsinghuaeclass.mediaplay.LiveActivity;

public interface LiveActivityInjector {

    void inject(LivingEventActivity activity);

    void inject(LiveActivity activity);
}
