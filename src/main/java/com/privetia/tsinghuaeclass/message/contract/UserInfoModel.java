package com.privetia.tsinghuaeclass.message.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;

import io.reactivex.k;

public interface UserInfoModel extends IModel {
    /**
     * Both calls take the account string and return a k for the caller.
     */
    k<BaseJson<UserData>> getUserInfo(String acount);

    k<StateJson> getStatus(String account);
}
