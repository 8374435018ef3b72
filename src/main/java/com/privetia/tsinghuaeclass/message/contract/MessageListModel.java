/*
 * Data calls behind the message list. Each method takes an account string and returns an
 * Observable of a list bean or a state. Subscribing to and consuming that stream is left to the
 * caller.
 */
package com.privetia.tsinghuaeclass.message.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.ApplyMessageBean;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.MessageTypeBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.SystemMessageBean;

import io.reactivex.Observable;

/**
 * 消息列表的model
 */
public interface MessageListModel extends IModel {
    Observable<BaseListBean<MessageTypeBean>> getMessageTypes(String acount);

    Observable<BaseListBean<SystemMessageBean>> getSystemMessages(String acount);

    Observable<BaseListBean<ApplyMessageBean>> getApplyMessages(String acount);

    /**
     * Unlike the three list calls, this returns a single state object.
     */
    Observable<StateJson> getStatus(String account);
}
