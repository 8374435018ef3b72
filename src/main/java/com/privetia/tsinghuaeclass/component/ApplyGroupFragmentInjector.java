package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;

/**
 * The single injection entry point for an ApplyGroupFragment.
 */
public interface ApplyGroupFragmentInjector {

    void inject(ApplyGroupFragment fragment);
}
