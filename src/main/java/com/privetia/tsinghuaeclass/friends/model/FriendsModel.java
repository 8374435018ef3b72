/*
 * Turns the server's list responses for users and blacklist entries into streams of single items,
 * and passes the friend-state update response straight through. Each method fetches OpenApiService
 * from the environment held by BaseModel, so the model keeps no state of its own. Callers
 * subscribe, choose threads and gather the items back into a list themselves.
 */
package com.privetia.tsinghuaeclass.friends.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.BlackListBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.friends.contract.FriendsApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class FriendsModel extends BaseModel implements FriendsApi {

    public FriendsModel(AppEnvironment mAppEnvironment) {
        super(mAppEnvironment);
    }

    @Override
    public Observable<BlackListBean> getBlackList(final String params) {
        // flatMap unwraps the list wrapper so that each entry is emitted on its own. The presenter
        // relies on this: it maps each entry, then collects them with toSortedList, which emits
        // only after this stream completes.
        return  environment.obtainService(OpenApiService.class).listBlackList(params).flatMap(new Function<BaseListBean<BlackListBean>, ObservableSource<BlackListBean>>() {
            @Override
            public ObservableSource<BlackListBean> apply(BaseListBean<BlackListBean> blackListBeanBaseListBean) throws Exception {
                    return    Observable.fromIterable(blackListBeanBaseListBean.getData());
            }
        });
    }

    @Override
    public Observable<UserData> getUserData(final String params) {
        // Same unwrapping as getBlackList, here for user entries.
        return  environment.obtainService(OpenApiService.class).listUsers(params).flatMap(new Function<BaseListBean<UserData>, ObservableSource<UserData>>() {
            @Override
            public ObservableSource<UserData> apply(BaseListBean<UserData> userDataBaseListBean) throws Exception  {
                return    Observable.fromIterable(userDataBaseListBean.getData());
            }
        });
    }

    @Override
    public Observable<StateJson> modifyFriend(String params) {
        return  environment.obtainService(OpenApiService.class).postStateUpdate(params);
    }
}
