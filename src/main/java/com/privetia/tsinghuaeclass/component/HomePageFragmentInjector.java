/*
 * Declares the single injection entry point for HomePageFragment.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.homepage.ui.fragment.HomePageFragment;

public interface HomePageFragmentInjector {

    void inject(HomePageFragment fragment);
}
