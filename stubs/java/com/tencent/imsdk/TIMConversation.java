/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: one conversation of the local store (see TIMManager): its messages (oldest
 * first), unread count and draft.
 */
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    /** The user whose store holds this conversation. */
    final String owner;
    final List<TIMMessage> messages = new ArrayList<>();
    private long unread;
    private TIMMessageDraft draft;

    TIMConversation(TIMConversationType type, String peer, String owner) {
        this.type = type;
        this.peer = peer;
        this.owner = owner;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    public void setReadMessage() {
        unread = 0;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }

    /** null removes the draft. */
    public void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
    }

    /**
     * Up to count messages older than last (the newest ones if last is null), newest first.
     * A last message that is not stored here gives an empty list.
     */
    public List<TIMMessage> getMessage(int count, TIMMessage last) {
        int end = last == null ? messages.size() : messages.indexOf(last);
        List<TIMMessage> list = new ArrayList<>();
        for (int i = end - 1; i >= 0 && list.size() < count; i--) {
            list.add(messages.get(i));
        }
        return list;
    }

    public List<TIMMessage> getLastMsgs(int count) {
        return getMessage(count, null);
    }

    /**
     * Stores the message as the newest one, stamped with sender and time and marked sent. A
     * message stored again (a resend) moves to the end. Not read, it counts as unread.
     */
    public void saveMessage(TIMMessage message, String sender, boolean isRead) {
        messages.remove(message);
        message.conversation = this;
        message.sender = sender;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.status = TIMMessageStatus.SendSucc;
        messages.add(message);
        if (!isRead) unread++;
    }

    /**
     * Stores the message as sent by the owner of this conversation. With nobody logged in it is
     * kept as failed (SendFail) and the callback gets 6014; else it is sent.
     */
    public void sendMessage(TIMMessage message, TIMCallBack callBack) {
        saveMessage(message, owner, true);
        // The callback runs here, before sendMessage returns. In the SDK the message goes over the
        // network and the callback comes later.
        if (TIMManager.getInstance().getLoginUser() == null) {
            message.status = TIMMessageStatus.SendFail;
            callBack.onError(6014, "not logged in");
        } else {
            callBack.onSuccess();
        }
    }
}
