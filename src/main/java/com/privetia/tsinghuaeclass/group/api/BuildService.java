/*
 * A model contract that uploads an image from a local path and posts a request string, each
 * answered by an Observable.
 */
package com.privetia.tsinghuaeclass.group.api;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UpLoadBean;

import io.reactivex.Observable;

public interface BuildService extends IModel {
    Observable<UpLoadBean> uploadImage(String path);
    Observable<StateJson> postBuildRequest(String requestBody);
}
