/* Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: the SDK's log, written to the Android log. */
package com.tencent.imsdk.log;

import android.util.Log;

public class QLog {
    public static void d(String tag, int level, String msg) {
        Log.d(tag, msg);
    }
}
