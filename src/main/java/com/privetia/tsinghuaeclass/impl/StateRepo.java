/*
 * Implements StateApi with one pass-through to the OpenApiService from the AppEnvironment,
 * returning the service's Observable unchanged.
 */
package com.privetia.tsinghuaeclass.impl;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.api.StateApi;
import com.privetia.tsinghuaeclass.api2.OpenApiService;

import io.reactivex.Observable;

public class StateRepo extends BaseModel implements StateApi{
    public StateRepo(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }

    @Override
    public Observable<StateJson> fetchState(String studyId) {
        // This is the same service method that StatusRepo.fetchStatusUpdate and
        // CourseInfoRepo.fetchGroupStatus call.
        return environment.obtainService(OpenApiService.class).postStateUpdate(studyId);
    }
}
