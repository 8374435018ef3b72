/*
 * Model contract for the version check: getVersion takes the request body as one string and emits
 * the reply carrying the version-update data.
 */
package com.privetia.tsinghuaeclass.contract3;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.VersionUpdateBean;

import io.reactivex.Observable;

public interface AppApi extends IModel {

    Observable<BaseJson<VersionUpdateBean>> getVersion(String bodyParams);
}
