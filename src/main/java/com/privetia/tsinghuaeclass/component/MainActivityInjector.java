/*
 * Declares the hook a component uses to inject a MainActivity.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.main.ui.activity.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity activity);
}
