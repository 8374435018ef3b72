package com.privetia.tsinghuaeclass.notice.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.StateJson;

import io.reactivex.Observable;

/**
 * Model contract for posting a group notice from one signed parameter string, answered by an
 * Observable of StateJson.
 */
public interface PushNoticeModel extends IModel {
    Observable<StateJson> pushGroupNotice(String signParams);
}
