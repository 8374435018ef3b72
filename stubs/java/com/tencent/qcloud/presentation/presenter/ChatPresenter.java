/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: a chat with one peer: history, drafts, sending and reading, on the local
 * store (TIMManager).
 */
package com.tencent.qcloud.presentation.presenter;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ChatPresenter implements Observer {
    private static final int PAGE_SIZE = 20;

    private final ChatView view;
    private final TIMConversation conversation;
    /** The message this presenter is posting; its own view already shows it. */
    private TIMMessage posting;

    public ChatPresenter(ChatView view, String identify, TIMConversationType type) {
        this.view = view;
        conversation = TIMManager.getInstance().getConversation(type, identify);
    }

    /** Shows the latest history and the draft, and follows new messages. */
    public void start() {
        MessageEvent.getInstance().addObserver(this);
        getMessage(null);
        if (conversation.getDraft() != null) view.showDraft(conversation.getDraft());
    }

    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
    }

    /** Shows the messages older than message (the latest if null), newest first. */
    public void getMessage(TIMMessage message) {
        view.showMessage(conversation.getMessage(PAGE_SIZE, message));
    }

    /** A message that fails (nobody logged in) is shown as failed, so that it can be resent. */
    public void sendMessage(final TIMMessage message) {
        conversation.sendMessage(message, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                view.showMessage(message);
                view.onSendMessageFail(code, desc, message);
            }

            @Override
            public void onSuccess() {
                view.onSendMessageSuccess(message);
                posting = message;
                MessageEvent.getInstance().onNewMessage(message);
                posting = null;
            }
        });
    }

    /** Online messages (typing) reach only a peer that is online; no other user is here. */
    public void sendOnlineMessage(TIMMessage message) {
    }

    /** Keeps the message as the draft; null removes it. */
    public void saveDraft(TIMMessage message) {
        if (message == null) {
            conversation.setDraft(null);
            return;
        }
        List<TIMElem> elems = new ArrayList<>();
        for (int i = 0; i < message.getElementCount(); i++) {
            elems.add(message.getElement(i));
        }
        conversation.setDraft(new TIMMessageDraft(elems));
    }

    public void readMessages() {
        conversation.setReadMessage();
    }

    @Override
    public void update(Observable observable, Object data) {
        TIMMessage message = (TIMMessage) data;
        if (message != posting && message.getConversation() == conversation) {
            view.showMessage(message);
            readMessages();
        }
    }
}
