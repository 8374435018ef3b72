package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK (cn.jpush.android), which no registry here serves. No push server is
 * reached: stopping and resuming push do nothing.
 */
public class JPushInterface {

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }
}
