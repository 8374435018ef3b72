/*
 * Holds one MessageTypeView and supplies it to the factories that call it, along with a
 * MessageRepository retyped as MessageListModel and fresh fragment instances.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.im.ui.ConversationFragment;
import com.privetia.tsinghuaeclass.message.contract.MessageListModel;
import com.privetia.tsinghuaeclass.message.contract.MessageTypeView;
import com.privetia.tsinghuaeclass.message.model.MessageRepository;
import com.privetia.tsinghuaeclass.mymessage.ui.fragment.MessageFragment;

public class MessageModule2 {

    /**
     * Set once in the constructor and returned unchanged by getComponent(); a null here is passed
     * through as is.
     */
    private final MessageTypeView component;

    public MessageModule2(MessageTypeView component) {
        this.component = component;
    }

    MessageListModel bindRepository(MessageRepository repo) {
        return repo;
    }

    /**
     * A new MessageFragment is built on each call, so callers never share an instance.
     */
    MessageFragment provideFragment() {
        return new MessageFragment();
    }

    ConversationFragment provideAdapter() {
        return new ConversationFragment();
    }

    MessageTypeView getComponent() {
        return component;
    }
}
