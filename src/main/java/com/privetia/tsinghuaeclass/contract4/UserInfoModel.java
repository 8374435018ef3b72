/*
 * Declares the profile screen's two data calls: posting a relation state, answered by a StateJson,
 * and fetching one user wrapped in BaseJson.
 */
package com.privetia.tsinghuaeclass.contract4;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;

import io.reactivex.Observable;

public interface UserInfoModel extends IModel {
    Observable<StateJson> getRelationState(String state);

    Observable<BaseJson<UserData>> getUserInfo(String id);

}
