/*
 * Holds one ChatPushView from the constructor and returns it unchanged, while bindRepository hands
 * back a ChatPushModelImpl as the ChatPushModel interface without wrapping it.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.setting.contract.ChatPushModel;
import com.privetia.tsinghuaeclass.setting.contract.ChatPushView;
import com.privetia.tsinghuaeclass.setting.model.ChatPushModelImpl;

public class StylesModule {

    private final ChatPushView component;

    public StylesModule(ChatPushView component) {
        this.component = component;
    }

    ChatPushModel bindRepository(ChatPushModelImpl repo) {
        return repo;
    }

    ChatPushView getComponent() {
        return component;
    }
}
