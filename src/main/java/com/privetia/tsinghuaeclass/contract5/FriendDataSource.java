package com.privetia.tsinghuaeclass.contract5;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.StylesListBean;
import com.privetia.tsinghuaeclass.bean.UserData;

import io.reactivex.Observable;

/**
 * Remote calls for friend relations, user profiles and alumni style details. Each takes the string
 * that Validator.signParams builds from a parameter map.
 */
public interface FriendDataSource extends IModel {

    /**
     * 修改好友关系
     *
     * @param params signParams
     * @return result
     */
    Observable<StateJson> modifyFriend(String params);

    /**
     * 获取用户信息
     *
     * @param params signParams
     * @return result
     */
    Observable<BaseJson<UserData>> getUserInfo(String params);

    /**
     * 获取校友风采信息
     *
     * @param params signParams
     * @return result
     */
    Observable<BaseJson<StylesListBean>> getStyleInfo(String params);
}
