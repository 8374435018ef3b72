/*
 * Declares the data calls behind the alumni activity list: fetching a page of events and posting
 * sign-up and collection changes, each from a signed parameter string.
 */
package com.privetia.tsinghuaeclass.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.StateJson;

import io.reactivex.Observable;

public interface AlumniActivityModel extends IModel {

    Observable<BaseListBean<EventBean>> fetchActivities(String params);

    Observable<StateJson> signUp(String params);

    Observable<StateJson> setCollection(String params);
}
