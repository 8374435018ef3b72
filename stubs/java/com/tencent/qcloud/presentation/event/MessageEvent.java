/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: tells observers of each new message, sent or received: observers get
 * update(this, TIMMessage). deliver is the one way a message from another user arrives here; only
 * tests call it.
 */
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.util.Observable;

public class MessageEvent extends Observable {
    private static final MessageEvent instance = new MessageEvent();

    private MessageEvent() {
    }

    public static MessageEvent getInstance() {
        return instance;
    }

    public void onNewMessage(TIMMessage message) {
        setChanged();
        notifyObservers(message);
    }

    /**
     * Only tests call this: stores a message from sender in the logged-in user's conversation
     * (type, peer) as unread, as if it had arrived, and tells the observers.
     */
    public void deliver(TIMConversationType type, String peer, String sender, TIMMessage message) {
        TIMManager.getInstance().getConversation(type, peer).saveMessage(message, sender, false);
        onNewMessage(message);
    }

    /** Drops every observer (at logout). */
    public void clear() {
        deleteObservers();
    }
}
