/*
 * Base for chat messages of every kind: subclasses set the wrapped TIMMessage and render their
 * content into the bubble that getBubbleView returns. setAdjacentMessage has to run before
 * binding, because getBubbleView reads the hasTime it sets; until then hasTime is false.
 */
package com.privetia.tsinghuaeclass.im.model;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.privetia.tsinghuaeclass.im.utils.TimeFormatUtils;
import com.privetia.tsinghuaeclass.message.adapter.ChatMessageAdapter;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

/**
 * One message of a chat as the chat list shows it. Each kind wraps its TIMMessage: made new to be
 * sent, or handed over by MessageParser.
 */
public abstract class ChatMessage {
    /**
     * A message more than this many seconds after the one before it shows its time.
     */
    private static final long TIME_GAP = 300;

    /**
     * Set by every subclass constructor, either newly built or handed in; every method here
     * assumes it is non-null.
     */
    protected TIMMessage message;
    private boolean hasTime;
    private String errorText;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * The message shown just before this one, null for the first: decides whether the time shows.
     */
    public void setAdjacentMessage(TIMMessage adjacent) {
        // Uses the absolute difference, so the pair's order does not matter: timestamps 1000 and
        // 1301 differ by 301 > 300 and show the time, while 1000 and 1300 do not.
        hasTime = adjacent == null || Math.abs(message.timestamp() - adjacent.timestamp()) > TIME_GAP;
    }

    public boolean isResendable() {
        // Only a failed send can be resent; a message that is still sending, or has been sent,
        // cannot.
        return message.status() == TIMMessageStatus.SendFail;
    }

    public void delete() {
        message.remove();
    }

    /**
     * Saves the message's file for the user; only images and files have one.
     */
    public void save(Context context) {
    }

    /**
     * Copies the message's text; only text messages have one.
     */
    public void performAction(Context context) {
    }

    /**
     * Null hides the description line under own messages; any text shows it.
     */
    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    /**
     * The message in one line, for the conversation list and notifications.
     */
    public abstract String getSummary();

    public abstract void bindView(ChatMessageAdapter.ChatViewHolder holder, Context context);

    /**
     * Shows the time, the side (own messages on the right) and the sending state, and returns the
     * emptied bubble of that side for the content.
     */
    protected RelativeLayout getBubbleView(ChatMessageAdapter.ChatViewHolder holder) {
        holder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        holder.systemMessage.setText(TimeFormatUtils.formatChatTime(message.timestamp()));
        // Both sides are emptied because the holder is reused between rows; a bubble left full
        // would show an old message's content beside the new one.
        holder.leftMessageLayout.removeAllViews();
        holder.rightMessageLayout.removeAllViews();
        if (message.isSelf()) {
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.VISIBLE);
            holder.sendingProgress.setVisibility(message.status() == TIMMessageStatus.Sending ? View.VISIBLE : View.GONE);
            holder.sendErrorIcon.setVisibility(message.status() == TIMMessageStatus.SendFail ? View.VISIBLE : View.GONE);
            // errorText is only ever shown on the right, for own messages.
            holder.rightDesc.setVisibility(errorText == null ? View.GONE : View.VISIBLE);
            holder.rightDesc.setText(errorText);
            return holder.rightMessageLayout;
        }
        holder.leftPanel.setVisibility(View.VISIBLE);
        holder.rightPanel.setVisibility(View.GONE);
        // In a group the sender's name shows above the message.
        boolean group = message.getConversation().getType() == TIMConversationType.Group;
        holder.senderName.setVisibility(group ? View.VISIBLE : View.GONE);
        holder.senderName.setText(message.getSenderProfile().getNickName());
        return holder.leftMessageLayout;
    }
}
