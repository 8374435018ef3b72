/*
 * Declares what a friends screen needs from its model, each as an RxJava Observable: posting a
 * status, loading one user wrapped in BaseJson, and group members emitted singly.
 */
package com.privetia.tsinghuaeclass.contract4;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.GroupUserData;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;

import io.reactivex.Observable;

public interface FriendsModel extends IModel {
    Observable<StateJson> getFriendState(String status);

    Observable<BaseJson<UserData>> getUserInfo(String id);

    Observable<GroupUserData> getGroupUsers(String id);
}
