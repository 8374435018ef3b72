/*
 * Declares one inject method that fills a GroupChatActivity's injected fields.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.im.ui.GroupChatActivity;

public interface GroupChatComponent {
    void inject(GroupChatActivity activity);
}
