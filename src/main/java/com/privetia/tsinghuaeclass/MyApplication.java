/*
 * On start, initializes the component, foreground tracking and the IM status listener, then copies
 * the saved login values into the static AppState fields.
 */
package com.privetia.tsinghuaeclass;

import android.content.Context;

import com.privetia.basemodule.application.BaseApplication;
import com.privetia.basemodule.util.SpUtil;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.im.model.ImSessionManager;
import com.privetia.tsinghuaeclass.im.utils.AppForegroundTracker;
import com.privetia.tsinghuaeclass.utils.AppHtmlUtils;
import com.tencent.imsdk.TIMManager;

/**
 * The app: builds the app-wide component and restores the state that the last login saved.
 */
public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initAppComponent();
        AppForegroundTracker.init(this);
        TIMManager.getInstance().setUserStatusListener(ImSessionManager.getInstance());
        AppState.appVersion = AppHtmlUtils.getVersionName(this);
        // An Integer default makes SpUtil read an int. With no saved UID the result is -1, so
        // userId becomes the text -1.
        AppState.uid = SpUtil.get(this, "UID", -1);
        AppState.userId = String.valueOf(AppState.uid);
        // Both switches default to on when they were never saved.
        AppState.pushEnabled = SpUtil.get(this, "PUSHSTATE", true);
        AppState.chatEnabled = SpUtil.get(this, "CHATSTATE", true);
    }

    public static MyApplication getInstance() {
        return (MyApplication) getContext();
    }

    /**
     * The Activity in front, for dialogs and starts that need one.
     */
    public static Context getCurrentContext() {
        // Null before the first Activity is created and after the tracked one is destroyed.
        return getInstance().lifecycleCallbacks.getCurrentActivity();
    }
}
