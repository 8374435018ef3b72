package com.privetia.tsinghuaeclass.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.StateJson;

import io.reactivex.k;

/**
 * Each call takes the string returned by Validator.signParams for a parameter map and returns the
 * server response stream.
 */
public interface AlumniActivityModel extends IModel {

    k<BaseListBean<EventBean>> fetchActivities(String params);

    k<StateJson> signUp(String params);

    k<StateJson> setCollection(String params);
}
