/*
 * Declares the data calls behind a user profile screen: fetching one user's data and posting a
 * sign-up change, each from a signed parameter string.
 */
package com.privetia.tsinghuaeclass.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;

import io.reactivex.Observable;

public interface UserInfoModel extends IModel {

    Observable<BaseJson<UserData>> fetchUserInfo(String params);

    Observable<StateJson> signUp(String params);
}
