/*
 * Implements GroupModel by fetching OpenApiService from the BaseModel environment on each call.
 * The user list, user record and joined-group list come back as the service returned them, still
 * wrapped; only the group-member call is flattened into single items.
 */
package com.privetia.tsinghuaeclass.model2;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.GroupUserData;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.contract4.GroupModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class GroupModelImpl extends BaseModel implements GroupModel {

    public GroupModelImpl(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }

    @Override
    public Observable<BaseListBean<UserData>> getUserList(String id) {
        return environment
                .obtainService(OpenApiService.class)
                .listUsers(id);
    }

    @Override
    public Observable<BaseJson<UserData>> getUserInfo(String id) {
        return environment
                .obtainService(OpenApiService.class)
                .fetchUser(id);
    }

    @Override
    public Observable<BaseListBean<MyGroupBean>> getMyGroupList(String id) {
        // Calls listJoinedGroupsAlt, a different endpoint from the listJoinedGroups used by
        // SchoolmateModelImpl.getMyGroups, and keeps the BaseListBean wrapper so the caller
        // receives the whole list in one emission.
        return environment
                .obtainService(OpenApiService.class)
                .listJoinedGroupsAlt(id);
    }

    @Override
    public Observable<GroupUserData> getGroupUsers(String id) {
        return environment
                .obtainService(OpenApiService.class)
                .listGroupUsers(id)
                .flatMap(new Function<BaseListBean<GroupUserData>, ObservableSource<GroupUserData>>() {
                    @Override
                    public ObservableSource<GroupUserData> apply(BaseListBean<GroupUserData> listBean) throws Exception {
                        // Each GroupUserData in getData() becomes its own emission; an empty list
                        // completes with none, and a null list errors the stream.
                        return Observable.fromIterable(listBean.getData());
                    }
                });
    }
}
