/*
 * Model contract for user-info updates; UserInfoPresenter passes the signed parameter string, and
 * the server's StateJson reply comes back.
 */
package com.privetia.tsinghuaeclass.setting.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.StateJson;

import io.reactivex.Observable;

public interface UserInfoModel extends IModel {
    Observable<StateJson> updateUserInfo(String propertyType);
}
