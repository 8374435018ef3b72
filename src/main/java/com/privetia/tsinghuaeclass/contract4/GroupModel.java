/*
 * Declares the group screen's data calls; list results stay wrapped in BaseListBean and the user
 * lookup in BaseJson, for the caller to unwrap.
 */
package com.privetia.tsinghuaeclass.contract4;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.GroupUserData;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.bean.UserData;

import io.reactivex.Observable;

public interface GroupModel extends IModel {

    Observable<BaseListBean<UserData>> getUserList(String id);

    Observable<BaseJson<UserData>> getUserInfo(String id);

    Observable<BaseListBean<MyGroupBean>> getMyGroupList(String id);

    /**
     * Unlike the others, this returns bare GroupUserData, one emission per group member.
     */
    Observable<GroupUserData> getGroupUsers(String id);
}
