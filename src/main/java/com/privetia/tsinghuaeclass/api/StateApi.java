package com.privetia.tsinghuaeclass.api;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.StateJson;

import io.reactivex.k;

/**
 * StateRepo implements this by posting a state update for the id.
 */
public interface StateApi extends IModel {
    k<StateJson> fetchState(String id);
}
