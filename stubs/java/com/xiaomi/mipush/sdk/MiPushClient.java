/*
 * Registration is a no-op, so no push receiver is ever called back.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry here serves. No push
 * server is reached: registering does nothing.
 */
public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
