package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.message.contract.MessageModel;
import com.privetia.tsinghuaeclass.message.contract.MessageView;
import com.privetia.tsinghuaeclass.message.model.UserRepository;

public class MessageModule {

    private final MessageView view;

    MessageView getView() {
        return view;
    }

    public MessageModule(MessageView view) {
        this.view = view;
    }

    /**
     * Returns the same UserRepository object typed as MessageModel, with no wrapping or copying.
     */
    MessageModel bindPresenter(UserRepository presenter) {
        return presenter;
    }
}
