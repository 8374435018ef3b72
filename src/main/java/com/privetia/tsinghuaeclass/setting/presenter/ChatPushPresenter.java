/*
 * Turns chat and push notifications on or off. applySwitch picks which setting to change and in
 * which direction. Each private helper stores the flag through SpUtil under CHATSTATE or PUSHSTATE
 * and copies it into a static AppState field. The push helpers also stop or resume JPush.
 */
package com.privetia.tsinghuaeclass.setting.presenter;

import cn.jpush.android.api.JPushInterface;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.SpUtil;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.setting.contract.ChatPushModel;
import com.privetia.tsinghuaeclass.setting.contract.ChatPushView;

public class ChatPushPresenter extends BasePresenter<ChatPushModel,ChatPushView> {

    public ChatPushPresenter(ChatPushModel model,ChatPushView view) {
        super(model,view);
        this.view = view;
        this.model = model;
    }


    private void turnOffChat() {
        SpUtil.put(ToastUtils.getContext(), "CHATSTATE", false);
        AppState.chatEnabled = false;
    }

    private void turnOnChat() {
        SpUtil.put(ToastUtils.getContext(),"CHATSTATE",true);
        AppState.chatEnabled = true;
    }

    /**
     * The stored flag and AppState change before JPush is stopped, so they are already updated if
     * the JPush call throws.
     */
    private void turnOffPush() {
        SpUtil.put(ToastUtils.getContext(), "PUSHSTATE", false);
        AppState.pushEnabled = false;
        JPushInterface.stopPush(ToastUtils.getContext());
    }

    private void turnOnPush(){
        SpUtil.put(ToastUtils.getContext(),"PUSHSTATE",true);
        AppState.pushEnabled = true;
        JPushInterface.resumePush(ToastUtils.getContext());
    }
    /**
     * 开启或关闭聊天或推送
     * @param which  0--推送
     *               其他--聊天
     * @param isOn  true--开启
     *              false--关闭
     */
    public void applySwitch(int which, boolean isOn) {
        // Example: applySwitch(0, false) stops push, while applySwitch(1, true), or any nonzero
        // value such as -1, turns chat on.
        if (which == 0) {//关闭或开启推送
            if (isOn)
                turnOnPush();
            else
                turnOffPush();
        } else {
            //关闭或打开聊天
            if (isOn)
                turnOnChat();
            else
                turnOffChat();
        }
    }
}
