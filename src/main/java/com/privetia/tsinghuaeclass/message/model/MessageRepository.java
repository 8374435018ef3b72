/*
 * Implements the message-list model by forwarding to OpenApiService: each method obtains the
 * service from the inherited environment field and passes the caller's parameter string to one
 * endpoint, returning that endpoint's Observable as is. No threading, parsing or error handling
 * happens here; MessagePresenter builds and signs the parameters and subscribes.
 */
package com.privetia.tsinghuaeclass.message.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.ApplyMessageBean;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.MessageTypeBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.SystemMessageBean;
import com.privetia.tsinghuaeclass.message.contract.MessageListModel;

import io.reactivex.Observable;

public class MessageRepository extends BaseModel implements MessageListModel {

    public MessageRepository(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }

    @Override
    public Observable<BaseListBean<MessageTypeBean>> getMessageTypes(String params) {
        return environment.obtainService(OpenApiService.class).listMessageTypes(params);
    }

    @Override
    public Observable<BaseListBean<SystemMessageBean>> getSystemMessages(String params) {
        return environment.obtainService(OpenApiService.class).listSystemMessages(params);
    }

    @Override
    public Observable<BaseListBean<ApplyMessageBean>> getApplyMessages(String params) {
        return environment.obtainService(OpenApiService.class).listApplyMessages(params);
    }

    /**
     * Every state change goes through postStateChange; MessagePresenter puts the actual server
     * operation, such as setReqStatus, in the methodName entry of the signed parameters.
     */
    @Override
    public Observable<StateJson> getStatus(String params) {
        return environment.obtainService(OpenApiService.class).postStateChange(params);
    }
}
