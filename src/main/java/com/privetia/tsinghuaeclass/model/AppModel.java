/*
 * Fetches version-update data for AppApi callers: each getVersion call obtains OpenApiService from
 * the AppEnvironment held by BaseModel and returns that service's Observable without adding
 * threading or error handling.
 */
package com.privetia.tsinghuaeclass.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.VersionUpdateBean;
import com.privetia.tsinghuaeclass.contract3.AppApi;

import io.reactivex.Observable;

public class AppModel extends BaseModel implements AppApi {

    public AppModel(AppEnvironment environment) {
        super(environment);
    }

    @Override
    public Observable<BaseJson<VersionUpdateBean>> getVersion(String bodyParams) {
        return environment.obtainService(OpenApiService.class).fetchVersionUpdate(bodyParams);
    }
}
