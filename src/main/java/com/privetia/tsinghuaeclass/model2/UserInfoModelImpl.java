/*
 * Implements UserInfoModel with two direct OpenApiService calls, each obtained from the BaseModel
 * environment and returned without transformation.
 */
package com.privetia.tsinghuaeclass.model2;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.contract4.UserInfoModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;

import io.reactivex.Observable;

public class UserInfoModelImpl extends BaseModel implements UserInfoModel {

    public UserInfoModelImpl(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }

    @Override
    public Observable<StateJson> getRelationState(String status) {
        // Posts through postStateUpdate, the same endpoint FriendsModelImpl.getFriendState uses,
        // so both send the status string the same way.
        return environment.obtainService(OpenApiService.class)
                .postStateUpdate(status);
    }

    @Override
    public Observable<BaseJson<UserData>> getUserInfo(String id) {
        // The BaseJson envelope is returned as is; checking its content is left to the subscriber.
        return environment
                .obtainService(OpenApiService.class)
                .fetchUser(id);
    }

}
