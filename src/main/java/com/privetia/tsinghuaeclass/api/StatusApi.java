package com.privetia.tsinghuaeclass.api;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.StateJson;

import io.reactivex.k;

/**
 * StatusRepo implements this with the same post StateRepo sends.
 */
public interface StatusApi extends IModel {
    k<StateJson> fetchStatusUpdate(String studyId);
}
