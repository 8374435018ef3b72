package com.privetia.tsinghuaeclass.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;

import io.reactivex.k;

/**
 * Both calls take the string that Validator.signParams builds from a parameter map.
 */
public interface UserInfoModel extends IModel {

    k<BaseJson<UserData>> fetchUserInfo(String params);

    k<StateJson> signUp(String params);
}
