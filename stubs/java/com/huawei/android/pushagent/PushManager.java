package com.huawei.android.pushagent;

import android.content.Context;

/**
 * Stand-in for the Huawei push agent (com.huawei.android.pushagent), which no registry here
 * serves. No push server is reached: asking for a token does nothing.
 */
public class PushManager {

    public static void requestToken(Context context) {
    }
}
