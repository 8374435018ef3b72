/*
 * Model contract with one call that returns a StateJson Observable for a study id.
 */
package com.privetia.tsinghuaeclass.api;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.StateJson;

import io.reactivex.Observable;

public interface StatusApi extends IModel {
    Observable<StateJson> fetchStatusUpdate(String studyId);
}
