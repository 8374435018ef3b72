package com.privetia.tsinghuaeclass.message.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;

import io.reactivex.Observable;

public interface UserInfoModel extends IModel {
    /**
     * Both calls take the account string and return an Observable for the caller.
     */
    Observable<BaseJson<UserData>> getUserInfo(String acount);

    Observable<StateJson> getStatus(String account);
}
