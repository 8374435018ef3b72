/*
 * Declares one inject method that fills an InfoDetailActivity's injected fields.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.mine.ui.InfoDetailActivity;

public interface InfoDetailComponent {
    void inject(InfoDetailActivity activity);
}
