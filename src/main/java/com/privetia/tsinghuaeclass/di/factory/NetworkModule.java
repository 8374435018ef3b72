package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.api.CourseInfoApi;
import com.privetia.tsinghuaeclass.course.contract.CourseInfoView;
import com.privetia.tsinghuaeclass.impl.CourseInfoRepo;

public class NetworkModule {

    private final CourseInfoView component;

    public NetworkModule(CourseInfoView component) {
        this.component = component;
    }

    /**
     * Returns the same repo object, only retyped as CourseInfoApi, so callers share the instance
     * passed in.
     */
    CourseInfoApi bindRepository(CourseInfoRepo repo) {
        return repo;
    }

    CourseInfoView getComponent() {
        return component;
    }
}
