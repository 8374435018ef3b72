/*
 * Implements GroupService by forwarding the request string unchanged to
 * OpenApiService.postStateUpdate, the same service method the two build models use for their state
 * requests.
 */
package com.privetia.tsinghuaeclass.group.remote;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.group.api.GroupService;
import com.privetia.tsinghuaeclass.api2.OpenApiService;

import io.reactivex.Observable;

public class GroupServiceImpl extends BaseModel implements GroupService {
    public GroupServiceImpl(AppEnvironment environment) {
        super(environment);
    }

    @Override
    public Observable<StateJson> postGroupRequest(String json) {
        return environment.obtainService(OpenApiService.class)
                .postStateUpdate(json);
    }
}
