/*
 * Process-wide map from a chat's type and peer to its Intent, shared by ChatConversation and the
 * chat screens; it has no synchronization of its own.
 */
package com.privetia.tsinghuaeclass.im.model;

import android.content.Intent;

import com.tencent.imsdk.TIMConversationType;

import java.util.HashMap;
import java.util.Map;

/**
 * The users and groups chatted with since login: for each, the intent its chat was last opened
 * with, or that ChatConversation.loadName built from the server's answer (its title and what the
 * chat screen needs to open again). Cleared at logout.
 */
public class UserCacheManager {
    private static final UserCacheManager instance = new UserCacheManager();

    private final Map<String, Intent> chats = new HashMap<>();

    public static UserCacheManager getInstance() {
        return instance;
    }

    public void put(TIMConversationType type, String peer, Intent chat) {
        // Keys join the type's string form and the peer with a slash, so the same peer id under
        // C2C and Group gives two entries; a later put replaces an earlier one.
        chats.put(type + "/" + peer, chat);
    }

    /**
     * null for a chat not opened since login.
     */
    public Intent get(TIMConversationType type, String peer) {
        return chats.get(type + "/" + peer);
    }

    public void clear() {
        chats.clear();
    }
}
