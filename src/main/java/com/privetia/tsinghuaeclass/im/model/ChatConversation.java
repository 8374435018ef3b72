package com.privetia.tsinghuaeclass.im.model;

import android.content.Context;
import android.content.Intent;

import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.im.ui.ChatActivity;
import com.privetia.tsinghuaeclass.im.ui.GroupChatActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * A one-to-one or group conversation. Its name is the title its chat was last opened with
 * (UserCacheManager), else the peer's id.
 */
public class ChatConversation extends BaseConversation {
    private final TIMConversation conversation;
    private ChatMessage lastMessage;

    public ChatConversation(TIMConversation conversation) {
        this.conversation = conversation;
        List<TIMMessage> last = conversation.getLastMsgs(1);
        if (!last.isEmpty()) {
            lastMessage = MessageParser.parse(last.get(0));
        }
    }

    public TIMConversationType getType() {
        return conversation.getType();
    }

    public void setLastMessage(ChatMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public String getPeer() {
        return conversation.getPeer();
    }

    @Override
    public String getName() {
        Intent chat = UserCacheManager.getInstance().get(getType(), getPeer());
        return chat == null ? getPeer() : chat.getStringExtra("TITLE");
    }

    /**
     * No profile service is here: there is no avatar, and the default one shows.
     */
    @Override
    public String getAvatarUrl() {
        return "";
    }

    @Override
    public long getUnreadNum() {
        return conversation.getUnreadMessageNum();
    }

    @Override
    public String getLastMessageSummary() {
        return lastMessage == null ? "" : lastMessage.getSummary();
    }

    @Override
    public long getTime() {
        return lastMessage == null ? 0 : lastMessage.getMessage().timestamp();
    }

    /**
     * Opens the chat as it was last opened; a chat not opened yet opens with the peer's id as
     * title.
     */
    @Override
    public void open(Context context) {
        Intent chat = UserCacheManager.getInstance().get(getType(), getPeer());
        if (chat != null) {
            context.startActivity(new Intent(chat));
        } else if (getType() == TIMConversationType.C2C) {
            ChatActivity.start(context, getPeer(), TIMConversationType.C2C, getPeer(), true, EnumValues.FromType.聊天列表.value);
        } else {
            Intent intent = new Intent(context, GroupChatActivity.class);
            intent.putExtra("identify", Integer.parseInt(getPeer()));
            intent.putExtra("TITLE", getPeer());
            intent.putExtra("FromType", EnumValues.FromType.聊天列表.value);
            context.startActivity(intent);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChatConversation)) {
            return false;
        }
        ChatConversation other = (ChatConversation) o;
        return getType() == other.getType() && getPeer().equals(other.getPeer());
    }

    @Override
    public int hashCode() {
        return getType().hashCode() * 31 + getPeer().hashCode();
    }
}
