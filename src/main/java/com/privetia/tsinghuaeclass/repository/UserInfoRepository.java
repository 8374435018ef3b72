/*
 * Serves the user info model through OpenApiService, obtained from the environment on each call.
 * Profiles come from fetchUser, and sign-up posts through postStateUpdate, the same endpoint the
 * activity list repository uses.
 */
package com.privetia.tsinghuaeclass.repository;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.contract.UserInfoModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;

import io.reactivex.Observable;

public class UserInfoRepository extends BaseModel implements UserInfoModel {

    /**
     * The environment goes to BaseModel, which supplies the field both calls read.
     */
    public UserInfoRepository(AppEnvironment env) {
        super(env);
    }

    @Override
    public Observable<BaseJson<UserData>> fetchUserInfo(String params) {
        return environment.obtainService(OpenApiService.class).fetchUser(params);
    }

    @Override
    public Observable<StateJson> signUp(String params) {
        return environment.obtainService(OpenApiService.class).postStateUpdate(params);
    }
}
