/*
 * Declares one inject method that fills a StylesDetailFragment's injected fields.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;

public interface StylesDetailComponent {
    void inject(StylesDetailFragment fragment);
}
