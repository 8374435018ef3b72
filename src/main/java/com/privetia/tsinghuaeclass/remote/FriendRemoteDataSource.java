/*
 * Remote FriendDataSource. Each method obtains OpenApiService from the environment held by
 * BaseModel, passes the already signed parameter string to one service call, and returns that
 * Observable unchanged, adding no threading or error handling.
 */
package com.privetia.tsinghuaeclass.remote;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.StylesListBean;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.contract5.FriendDataSource;

import io.reactivex.Observable;

public class FriendRemoteDataSource extends BaseModel implements FriendDataSource {

    public FriendRemoteDataSource(AppEnvironment appEnv) {
        super(appEnv);
    }


    /**
     * FriendPresenter sends both its friend request and its chat request through here; the two
     * differ only in their signed parameters.
     */
    @Override
    public Observable<StateJson> modifyFriend(String params) {
        return environment.obtainService(OpenApiService.class).postStateUpdate(params);
    }

    @Override
    public Observable<BaseJson<UserData>> getUserInfo(String params) {
        return environment.obtainService(OpenApiService.class).fetchUser(params);
    }

    /**
     * Backed by fetchStyles, which emits a single StylesListBean wrapped in BaseJson.
     */
    @Override
    public Observable<BaseJson<StylesListBean>> getStyleInfo(String params) {
        return environment.obtainService(OpenApiService.class).fetchStyles(params);
    }
}
