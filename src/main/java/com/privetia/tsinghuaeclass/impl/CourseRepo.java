/*
 * Implements CourseApi by delegating to the OpenApiService obtained from the shared
 * AppEnvironment. The course list comes from listCourses and the status from postStateChange, and
 * each Observable is returned untouched.
 */
package com.privetia.tsinghuaeclass.impl;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.api.CourseApi;
import com.privetia.tsinghuaeclass.api2.OpenApiService;

import io.reactivex.Observable;

public class CourseRepo extends BaseModel implements CourseApi {
    public CourseRepo(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }

    @Override
    public Observable<BaseListBean<CourseData>> fetchCourses(String studyId) {
        return environment.obtainService(OpenApiService.class).listCourses(studyId);
    }

    @Override
    public Observable<StateJson> fetchStatus(String studyId) {
        // This calls postStateChange, while the status calls in the other repositories call
        // postStateUpdate.
        return environment.obtainService(OpenApiService.class).postStateChange(studyId);
    }
}
