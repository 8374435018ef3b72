/*
 * Holds the CourseView given at construction for later retrieval, and exposes a CourseRepo as a
 * CourseApi by returning it unchanged.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.api.CourseApi;
import com.privetia.tsinghuaeclass.api.CourseView;
import com.privetia.tsinghuaeclass.impl.CourseRepo;

public class ClassModule {

    private final CourseView repository;

    /**
     * The view is stored without any null check.
     */
    public ClassModule(CourseView repository) {
        this.repository = repository;
    }

    CourseApi bindEntity(CourseRepo courseRepo) {
        return courseRepo;
    }

    CourseView getRepository() {
        return repository;
    }
}
