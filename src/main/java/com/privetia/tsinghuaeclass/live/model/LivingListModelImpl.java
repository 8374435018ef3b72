/*
 * Implements the live list calls by asking the base model's environment for OpenApiService on each
 * call and forwarding the signed request string unchanged.
 */
package com.privetia.tsinghuaeclass.live.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.live.contract.LivingListModel;

import io.reactivex.Observable;

public class LivingListModelImpl extends BaseModel implements LivingListModel {
    public LivingListModelImpl(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }

    @Override
    public Observable<BaseListBean<LivingData>> getLives(String requestMap) {
        return environment.obtainService(OpenApiService.class).listLiving(requestMap);
    }

    @Override
    public Observable<StateJson> setCollection(String requestMap) {
        // setCollection maps to postStateChange rather than a collection-specific method; the
        // request string is passed through exactly as the presenter built it, and nothing is
        // subscribed here.
        return environment.obtainService(OpenApiService.class).postStateChange(requestMap);
    }
}
