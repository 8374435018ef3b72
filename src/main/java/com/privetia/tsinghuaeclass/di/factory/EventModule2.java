/*
 * Keeps one MyCollectionView fixed at construction and supplies it, a CourseApiImpl exposed as
 * CourseApi, and three kinds of detail fragment to whoever calls these methods.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.collection.contract.CourseApi;
import com.privetia.tsinghuaeclass.collection.contract.MyCollectionView;
import com.privetia.tsinghuaeclass.collection.model.CourseApiImpl;
import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment;
import com.privetia.tsinghuaeclass.news.ui.NewsDetailFragment;
import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;

public class EventModule2 {
    private final MyCollectionView component;

    public EventModule2(MyCollectionView component) {
        this.component = component;
    }

    /**
     * Returns the very object it receives, only widened to the CourseApi interface.
     */
    CourseApi bindPresenter(CourseApiImpl courseApi) {
        return courseApi;
    }

    MyCollectionView getComponent() {
        return component;
    }

    /**
     * This method and the two below build a new fragment on every call and never keep or reuse
     * one.
     */
    EventDetailFragment createEventDetailFragment(){
        return new EventDetailFragment();
    }

    NewsDetailFragment createNewsDetailFragment(){
        return new NewsDetailFragment();
    }

    StylesDetailFragment createStylesDetailFragment(){
        return new StylesDetailFragment();
    }
}
