/*
 * Implements StatusApi by forwarding the study id to OpenApiService.postStateUpdate and returning
 * that Observable unchanged.
 */
package com.privetia.tsinghuaeclass.impl;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.api.StatusApi;
import com.privetia.tsinghuaeclass.api2.OpenApiService;

import io.reactivex.Observable;

public class StatusRepo extends BaseModel implements StatusApi {
    public StatusRepo(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }

    @Override
    public Observable<StateJson> fetchStatusUpdate(String studyId) {
        // StateRepo.fetchState and CourseInfoRepo.fetchGroupStatus call the same service method.
        return environment.obtainService(OpenApiService.class).postStateUpdate(studyId);
    }
}
