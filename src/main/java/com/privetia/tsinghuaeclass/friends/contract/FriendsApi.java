/*
 * Declares the server calls the friends screen makes, each taking one signed parameter string:
 * blacklist and user lists as item streams, and a friend-state update.
 */
package com.privetia.tsinghuaeclass.friends.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BlackListBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;

import io.reactivex.Observable;

public interface FriendsApi extends IModel{

    Observable<BlackListBean> getBlackList(String params);

    Observable<UserData> getUserData(String params);

    Observable<StateJson> modifyFriend(String params);
}
