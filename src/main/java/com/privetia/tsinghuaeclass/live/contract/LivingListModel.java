/*
 * Declares the live list's data calls: fetch a page of lives and change a collection flag, each
 * sending one signed request string and emitting the server reply.
 */
package com.privetia.tsinghuaeclass.live.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.bean.StateJson;

import io.reactivex.Observable;

public interface LivingListModel extends IModel {
    Observable<BaseListBean<LivingData>> getLives(String requestMap);

    Observable<StateJson> setCollection(String requestMap);
}
