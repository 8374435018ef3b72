/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: a message made of elements. Sender, time, status and conversation are set
 * when a conversation stores it (TIMConversation.saveMessage).
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private static long nextId = 1;

    private final long uniqueId = nextId++;
    private final List<TIMElem> elems = new ArrayList<>();
    TIMConversation conversation;
    String sender;
    long timestamp;
    TIMMessageStatus status = TIMMessageStatus.Sending;

    /** Returns 0: the element is added. */
    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    /** Seconds since 1970 when the message was stored; 0 before. */
    public long timestamp() {
        return timestamp;
    }

    public TIMUserProfile getSenderProfile() {
        return new TIMUserProfile(sender);
    }

    public boolean isSelf() {
        return conversation != null && sender != null && sender.equals(conversation.owner);
    }

    public TIMMessageStatus status() {
        return status;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    /** The conversation that stores the message; null before it is sent or received. */
    public TIMConversation getConversation() {
        return conversation;
    }

    /** No group here has other receive options set. */
    public TIMGroupReceiveMessageOpt getRecvFlag() {
        return TIMGroupReceiveMessageOpt.ReceiveAndNotify;
    }

    /** Deletes the message from its conversation. */
    public boolean remove() {
        if (conversation != null) conversation.messages.remove(this);
        status = TIMMessageStatus.HasDeleted;
        return true;
    }
}
