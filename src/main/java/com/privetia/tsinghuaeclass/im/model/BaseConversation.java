/*
 * Contract for a conversation-list row: subclasses supply the row's data, and compareTo orders
 * rows by the time of their last message.
 */
package com.privetia.tsinghuaeclass.im.model;

import android.content.Context;

/**
 * One row of the conversation list. Conversations sort with the latest message first.
 */
public abstract class BaseConversation implements Comparable<BaseConversation> {

    public abstract String getPeer();

    public abstract String getName();

    public abstract String getAvatarUrl();

    public abstract long getUnreadNum();

    /**
     * The last message in one line; empty when there is none.
     */
    public abstract String getLastMessageSummary();

    /**
     * Time of the last message in seconds since 1970; 0 when there is none.
     */
    public abstract long getTime();

    /**
     * Opens the chat of this conversation.
     */
    public abstract void open(Context context);

    @Override
    public int compareTo(BaseConversation another) {
        // The arguments are swapped to give descending order: a row at time 200 sorts before one
        // at 100, and rows with no message (time 0) sink to the end.
        return Long.compare(another.getTime(), getTime());
    }
}
