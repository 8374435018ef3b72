/*
 * Posts the signed body unchanged to OpenApiService.postState. ProfilePresenter sends both profile
 * updates and code requests through it, told apart by methodName.
 */
package com.privetia.tsinghuaeclass.login.data;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.api2.OpenApiService;

import io.reactivex.Observable;

public class UserInfoServiceImpl extends BaseModel implements com.privetia.tsinghuaeclass.data.UserInfoService {

    public UserInfoServiceImpl(AppEnvironment environment) {
        super(environment);
    }

    @Override
    public Observable<StateJson> updateUserInfo(String body) {
        return environment.obtainService(OpenApiService.class).postState(body);
    }
}
