/*
 * Contract whose single method, inject, accepts a NewsDetailFragment to be populated.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.news.ui.NewsDetailFragment;

public interface NewsDetailFragmentInjector {

    void inject(NewsDetailFragment frgment);

}
