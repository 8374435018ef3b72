/*
 * Implements the sign-up call by asking the base model's environment for OpenApiService and
 * forwarding the signed request string to its postStateUpdate method.
 */
package com.privetia.tsinghuaeclass.live.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.live.contract.LivingSignUpModel;

import io.reactivex.Observable;

public class LivingSignUpModelImpl extends BaseModel implements LivingSignUpModel{
    public LivingSignUpModelImpl(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }

    @Override
    public Observable<StateJson> signUpLive(String requestMap) {
        // The returned observable is not subscribed here; the presenter chooses the threads and
        // subscribes.
        return environment.obtainService(OpenApiService.class).postStateUpdate(requestMap);
    }
}
