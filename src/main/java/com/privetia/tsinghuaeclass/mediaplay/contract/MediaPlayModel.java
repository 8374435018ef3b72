/*
 * Model contract for the media play screen: each method takes an already-signed request string and
 * returns an Observable of the server's reply for the presenter to subscribe to.
 */
package com.privetia.tsinghuaeclass.mediaplay.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;

import io.reactivex.Observable;

public interface MediaPlayModel extends IModel {

    Observable<BaseJson<LivingData>> getLiveInfo(String requestBody);

    Observable<BaseJson<EventBean>> getActivityInfo(String requestBody);

    Observable<BaseJson<UserData>> getUserInfo(String requestBody);

    /**
     * Replies here come as a StateJson, whose success flag and message the presenter reads.
     */
    Observable<StateJson> postStateRequest(String requestBody);
}
