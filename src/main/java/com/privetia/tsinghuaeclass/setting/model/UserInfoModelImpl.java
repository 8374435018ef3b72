/*
 * Sends a user-info update by passing the given string unchanged to OpenApiService.postStateUpdate
 * and returning its Observable; the caller subscribes and chooses threads.
 */
package com.privetia.tsinghuaeclass.setting.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.setting.contract.UserInfoModel;

import io.reactivex.Observable;

public class UserInfoModelImpl extends BaseModel implements  UserInfoModel {

    public UserInfoModelImpl(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }

    /**
     * Despite its name, propertyType carries the whole signed parameter string built by
     * UserInfoPresenter.
     */
    @Override
    public Observable<StateJson> updateUserInfo(String propertyType) {
        OpenApiService service = environment.obtainService(OpenApiService.class);
        return service.postStateUpdate(propertyType);
    }
}
