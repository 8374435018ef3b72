package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.mymessage.ui.fragment.ApplyUserInfoDetailActivity;

/**
 * The single injection entry point for an ApplyUserInfoDetailActivity.
 */
public interface ApplyUserInfoDetailActivityInjector {

    void inject(ApplyUserInfoDetailActivity activity);
}
