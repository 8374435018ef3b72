/*
 * Implements CourseInfoApi by forwarding each call to the OpenApiService that it obtains from the
 * AppEnvironment held by BaseModel. The shown methods add no caching, mapping or error handling,
 * so callers receive the service's Observable as it is.
 */
package com.privetia.tsinghuaeclass.impl;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.CourseDocData;
import com.privetia.tsinghuaeclass.bean.CourseEvaData;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.api.CourseInfoApi;
import com.privetia.tsinghuaeclass.api2.OpenApiService;

import io.reactivex.Observable;

public class CourseInfoRepo extends BaseModel implements CourseInfoApi {
    public CourseInfoRepo(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }

    @Override
    public Observable<BaseJson<MyGroupBean>> fetchMyGroup(String studyId) {
        // The argument is passed on unchanged; obtainService is called on each request instead of
        // the service being kept in a field.
        return environment.obtainService(OpenApiService.class).fetchMyGroup(studyId);
    }

    @Override
    public Observable<StateJson> fetchGroupStatus(String studyId) {
        // The group status goes through postStateUpdate, the same service method that
        // StateRepo.fetchState and StatusRepo.fetchStatusUpdate call.
        return environment.obtainService(OpenApiService.class).postStateUpdate(studyId);
    }

    @Override
    public Observable<BaseListBean<CourseDocData>> fetchCourseDocs(String courseId) {
        return environment.obtainService(OpenApiService.class).listCourseDocs(courseId);
    }

    @Override
    public Observable<BaseListBean<CourseEvaData>> fetchCourseEvaluations(String courseId) {
        // Evaluations come from their own service method, separate from listCourseDocs, so the two
        // lists arrive as independent Observables.
        return environment.obtainService(OpenApiService.class).listCourseEvaluations(courseId);
    }

}
