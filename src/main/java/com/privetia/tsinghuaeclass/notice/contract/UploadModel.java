/*
 * Model contract with two calls: upload a file by its path, and request a StateJson from a URL;
 * both return Observables.
 */
package com.privetia.tsinghuaeclass.notice.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UpLoadBean;

import io.reactivex.Observable;

public interface UploadModel extends IModel {
    Observable<UpLoadBean> uploadFile(String filePath);

    Observable<StateJson> requestStateJson(String url);
}
