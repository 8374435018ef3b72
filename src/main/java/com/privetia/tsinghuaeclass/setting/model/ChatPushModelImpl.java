/*
 * Model with no behaviour beyond BaseModel; it only passes the AppEnvironment to the base
 * constructor.
 */
package com.privetia.tsinghuaeclass.setting.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.setting.contract.ChatPushModel;

public class ChatPushModelImpl extends BaseModel implements ChatPushModel {

    public ChatPushModelImpl(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }
}
