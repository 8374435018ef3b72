/*
 * Serves the alumni activity model by handing each signed parameter string to OpenApiService,
 * which is looked up from the environment on every call. Listing uses listEvents, sign-up uses
 * postStateUpdate, and collection changes use postStateChange.
 */
package com.privetia.tsinghuaeclass.repository;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.contract.AlumniActivityModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;

import io.reactivex.Observable;

public class AlumniActivityRepository extends BaseModel implements AlumniActivityModel {

    /**
     * The environment is passed to BaseModel, which supplies the environment field used by each
     * call.
     */
    public AlumniActivityRepository(AppEnvironment env) {
        super(env);
    }

    @Override
    public Observable<BaseListBean<EventBean>> fetchActivities(String params) {
        return environment.obtainService(OpenApiService.class).listEvents(params);
    }

    @Override
    public Observable<StateJson> signUp(String params) {
        return environment.obtainService(OpenApiService.class).postStateUpdate(params);
    }

    @Override
    public Observable<StateJson> setCollection(String params) {
        return environment.obtainService(OpenApiService.class).postStateChange(params);
    }
}
