/*
 * A model contract with a single call that posts a request string and emits the server's StateJson
 * reply.
 */
package com.privetia.tsinghuaeclass.group.api;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.StateJson;

import io.reactivex.Observable;

public interface GroupService extends IModel {
    Observable<StateJson> postGroupRequest(String json);
}
