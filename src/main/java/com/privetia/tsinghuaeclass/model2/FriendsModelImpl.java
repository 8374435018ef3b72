/*
 * Implements FriendsModel on top of OpenApiService, reached through the environment field
 * inherited from BaseModel. State and user calls return the service's stream unchanged; the group
 * call unwraps the BaseListBean envelope so subscribers receive GroupUserData items one by one.
 */
package com.privetia.tsinghuaeclass.model2;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.GroupUserData;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.contract4.FriendsModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * The service is obtained from environment on every call rather than kept in a field.
 */
public class FriendsModelImpl extends BaseModel implements FriendsModel {

    public FriendsModelImpl(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }

    @Override
    public Observable<StateJson> getFriendState(String status) {
        // The status string is forwarded verbatim; the StateJson reply is neither checked nor
        // mapped here.
        return environment.obtainService(OpenApiService.class)
                .postStateUpdate(status);
    }

    @Override
    public Observable<BaseJson<UserData>> getUserInfo(String id) {
        return environment
                .obtainService(OpenApiService.class)
                .fetchUser(id);
    }

    @Override
    public Observable<GroupUserData> getGroupUsers(String id) {
        return environment
                .obtainService(OpenApiService.class)
                .listGroupUsers(id)
                .flatMap(new Function<BaseListBean<GroupUserData>, ObservableSource<GroupUserData>>() {
                    @Override
                    public ObservableSource<GroupUserData> apply(BaseListBean<GroupUserData> listBean) throws Exception {
                        // fromIterable emits each entry in list order, then completes: three
                        // members give three onNext calls, an empty list gives none, and a null
                        // list fails the stream with a NullPointerException.
                        return Observable.fromIterable(listBean.getData());
                    }
                });
    }
}
