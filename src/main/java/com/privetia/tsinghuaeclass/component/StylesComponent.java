/*
 * Declares one inject method that fills a StylesActivity's injected fields.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.styles.ui.activity.StylesActivity;

public interface StylesComponent {
    void inject(StylesActivity activity);
}
