/*
 * Holds the GroupView from the constructor and returns it to ComponentProviderFactory, and returns
 * a CourseInfoRepo retyped as CourseInfoApi to ApiBindingFactory.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.api.CourseInfoApi;
import com.privetia.tsinghuaeclass.api.GroupView;
import com.privetia.tsinghuaeclass.impl.CourseInfoRepo;

public class NetworkModule {

    private final GroupView component;

    public NetworkModule(GroupView component) {
        this.component = component;
    }

    CourseInfoApi bindRepository(CourseInfoRepo repo) {
        return repo;
    }

    GroupView getComponent() {
        return component;
    }
}
