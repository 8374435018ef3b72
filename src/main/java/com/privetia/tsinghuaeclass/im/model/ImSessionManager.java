/*
 * Process-wide singleton that listens for the IM user status. onForceOffline starts DialogActivity
 * from the application context, while logout and clear remove what the session leaves on the
 * device.
 */
package com.privetia.tsinghuaeclass.im.model;

import android.content.Context;
import android.content.Intent;

import com.privetia.basemodule.application.BaseApplication;
import com.privetia.tsinghuaeclass.im.ui.customview.DialogActivity;
import com.privetia.tsinghuaeclass.im.utils.MessageNotifier;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.presentation.business.LoginBusiness;

/**
 * The IM session of this device. When the IM login is forced off (the account logged in on
 * another device) it opens DialogActivity, which logs in again or logs out.
 */
public class ImSessionManager implements TIMUserStatusListener {
    private static final ImSessionManager instance = new ImSessionManager();

    public static ImSessionManager getInstance() {
        return instance;
    }

    @Override
    public void onForceOffline() {
        Context context = BaseApplication.getContext();
        Intent intent = new Intent(context, DialogActivity.class);
        // NEW_TASK is required to start an activity from a non-activity context such as the
        // application one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Leaves IM on this device and clears the session.
     */
    public void logout() {
        LoginBusiness.logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        // clear runs right after logout is requested, not in its callback, so the notification is
        // removed whether or not the logout succeeds.
        clear();
    }

    /**
     * Clears what the session left on the device: the notification of new messages.
     */
    public void clear() {
        MessageNotifier.getInstance().cancelNotification();
    }
}
