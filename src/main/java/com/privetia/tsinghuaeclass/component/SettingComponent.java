/*
 * Declares one inject method taking a SettingFragment, for implementations to fill.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.setting.ui.fragment.SettingFragment;

public interface SettingComponent {

    void inject(SettingFragment fragment) ;

}
