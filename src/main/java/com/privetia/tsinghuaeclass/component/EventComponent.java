/*
 * Declares one inject method taking an EventActivity, for implementations to fill.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.event.ui.activity.EventActivity;

public interface EventComponent {

    void inject(EventActivity activity) ;

}
