package com.privetia.tsinghuaeclass.message.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.ApplyMessageBean;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.MessageTypeBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.SystemMessageBean;

import io.reactivex.k;

/**
 * 消息列表的model
 */
public interface MessageListModel extends IModel {
    /**
     * All four queries are keyed by the account string. List results come wrapped in BaseListBean,
     * and status comes as StateJson.
     */
    k<BaseListBean<MessageTypeBean>> getMessageTypes(String acount);

    k<BaseListBean<SystemMessageBean>> getSystemMessages(String acount);

    k<BaseListBean<ApplyMessageBean>> getApplyMessages(String acount);

    k<StateJson> getStatus(String account);
}
