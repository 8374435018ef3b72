/*
 * Network-backed model for the media play screen. Each method looks up OpenApiService through the
 * inherited environment and returns that service's Observable for the given signed request. It
 * never subscribes, so threading and error handling are left to the caller.
 */
package com.privetia.tsinghuaeclass.mediaplay.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.mediaplay.contract.MediaPlayModel;

import io.reactivex.Observable;

public class MediaPlayModelImpl extends BaseModel implements MediaPlayModel {

    public MediaPlayModelImpl (AppEnvironment repositoryManager) {
        // BaseModel receives the AppEnvironment here, and the environment field used by every
        // method below is not declared in this class.
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson<LivingData>> getLiveInfo (String requestBody) {
        return environment.obtainService(OpenApiService.class)
                .fetchLiving(requestBody);
    }

    @Override
    public Observable<BaseJson<EventBean>> getActivityInfo (String requestBody) {
        return environment.obtainService(OpenApiService.class)
                .fetchEvent(requestBody);
    }

    @Override
    public Observable<BaseJson<UserData>> getUserInfo (String requestBody) {
        return environment.obtainService(OpenApiService.class)
                .fetchUser(requestBody);
    }

    @Override
    public Observable<StateJson> postStateRequest (String requestBody) {
        // The presenter's state-changing requests, including sign-ups and the count updates, all
        // go through this one endpoint.
        return environment.obtainService(OpenApiService.class)
                .postStateUpdate(requestBody);
    }
}
