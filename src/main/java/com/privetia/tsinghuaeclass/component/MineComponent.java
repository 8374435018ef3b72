/*
 * Declares one method that injects dependencies into a MineFragment.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.mine.ui.MineFragment;

public interface MineComponent {
    void inject(MineFragment fragment);
}
