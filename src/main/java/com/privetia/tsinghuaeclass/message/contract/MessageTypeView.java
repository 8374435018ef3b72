/*
 * Callbacks a message list screen implements so a presenter can show message types, empty states,
 * progress, errors and an adapter.
 */
package com.privetia.tsinghuaeclass.message.contract;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.MessageTypeBean;
import com.privetia.tsinghuaeclass.mymessage.adapter.MessageAdapter;

import java.util.List;

public interface MessageTypeView extends IView {
    void showEmptySystemMessages();

    void showMessageTypes(List<MessageTypeBean> messageTypelist);

    void setAdapter(MessageAdapter adapter);

    void showEmptyVerifyMessages();

    void showProgress();

    void hideProgress();

    void showError(String msg);

}
