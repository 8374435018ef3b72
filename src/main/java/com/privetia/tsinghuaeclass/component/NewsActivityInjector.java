/*
 * Contract whose single method, inject, accepts a NewsActivity to be populated.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.news.ui.NewsActivity;

public interface NewsActivityInjector {

    void inject(NewsActivity newsActivity);

}
