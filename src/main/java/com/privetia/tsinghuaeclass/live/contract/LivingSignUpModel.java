/*
 * Declares the single call that sends a signed sign-up request for a live and emits the server's
 * state reply.
 */
package com.privetia.tsinghuaeclass.live.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.StateJson;

import io.reactivex.Observable;

public interface LivingSignUpModel extends IModel {
    Observable<StateJson> signUpLive(String requestMap);
}
