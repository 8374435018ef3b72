/*
 * Declares one inject method that fills an EventDetailFragment's injected fields.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment;

public interface EventDetailComponent {
    void inject(EventDetailFragment fragment);
}
