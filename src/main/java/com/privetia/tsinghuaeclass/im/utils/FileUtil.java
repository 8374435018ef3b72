package com.privetia.tsinghuaeclass.im.utils;

import android.os.Environment;

/**
 * Files of the chat: where they can be kept.
 */
public class FileUtil {

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
