/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: the local message store and who is logged in. The IM cloud is not rebuilt:
 * messages live in memory on this device, one set of conversations per user, keyed by type and
 * peer. A message from another user arrives only through MessageEvent.deliver (tests), and a login
 * on another device only through forceOffline (tests).
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();

    private final Map<String, Map<String, TIMConversation>> stores = new HashMap<>();
    private String loginUser;
    private TIMUserStatusListener userStatusListener;

    public static TIMManager getInstance() {
        return instance;
    }

    public void login(String identifier) {
        loginUser = identifier;
    }

    public void logout() {
        loginUser = null;
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
    }

    /**
     * Only tests call this: the account logged in on another device. This one is logged out and
     * the listener is told.
     */
    public void forceOffline() {
        loginUser = null;
        if (userStatusListener != null) userStatusListener.onForceOffline();
    }

    /** null when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    private Map<String, TIMConversation> store() {
        Map<String, TIMConversation> store = stores.get(loginUser);
        if (store == null) {
            store = new LinkedHashMap<>();
            stores.put(loginUser, store);
        }
        return store;
    }

    /** The conversation with this peer, made empty if there is none yet. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        TIMConversation conversation = store().get(type + "/" + peer);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer, loginUser);
            store().put(type + "/" + peer, conversation);
        }
        return conversation;
    }

    /** The conversations that hold messages, in the order they were made. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation conversation : store().values()) {
            if (!conversation.messages.isEmpty()) list.add(conversation);
        }
        return list;
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        return store().remove(type + "/" + peer) != null;
    }
}
