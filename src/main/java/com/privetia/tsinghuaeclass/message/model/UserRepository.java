/*
 * Implements the user-info model on OpenApiService, fetching a user record through fetchUser and
 * sending state changes through postStateChange with the caller's signed parameter string;
 * FriendPresenter supplies both kinds of request.
 */
package com.privetia.tsinghuaeclass.message.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.message.contract.UserInfoModel;

import io.reactivex.Observable;

public class UserRepository extends BaseModel implements UserInfoModel {

    public UserRepository(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }

    @Override
    public Observable<BaseJson<UserData>> getUserInfo(String params) {
        return environment.obtainService(OpenApiService.class).fetchUser(params);
    }

    /**
     * Same endpoint as MessageRepository.getStatus; the requested operation is chosen by the
     * methodName inside params.
     */
    @Override
    public Observable<StateJson> getStatus(String params) {
        return environment.obtainService(OpenApiService.class).postStateChange(params);
    }
}
