/* Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: the list of conversations of the local store, following new messages. */
package com.tencent.qcloud.presentation.presenter;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.viewfeatures.ConversationView;

import java.util.Observable;
import java.util.Observer;

public class ConversationPresenter implements Observer {
    private final ConversationView view;

    public ConversationPresenter(ConversationView view) {
        this.view = view;
        // Only MessageEvent is observed here; the IM demo's presenter also follows friendship,
        // group and refresh events.
        MessageEvent.getInstance().addObserver(this);
    }

    public void getConversation() {
        view.initView(TIMManager.getInstance().getConversationList());
    }

    public boolean delConversation(TIMConversationType type, String id) {
        return TIMManager.getInstance().deleteConversation(type, id);
    }

    @Override
    public void update(Observable observable, Object data) {
        view.updateMessage((TIMMessage) data);
    }
}
