/*
 * Model contract that returns the StateJson response for an id as an RxJava Observable.
 */
package com.privetia.tsinghuaeclass.api;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.StateJson;

import io.reactivex.Observable;

public interface StateApi extends IModel {
    Observable<StateJson> fetchState(String id);
}
