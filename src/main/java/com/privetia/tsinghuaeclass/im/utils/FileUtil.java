/*
 * Static helpers over two places where chat files are kept. getCacheFilePath and getSaveFilePath
 * build a path inside their folder and create the folder first. The two exist checks call those
 * same methods, so they create the folder too. copyFile copies between such paths, and
 * getPathFromUri turns a picked uri into a path.
 */
package com.privetia.tsinghuaeclass.im.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.privetia.basemodule.application.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the chat: where they can be kept. Chat files are cached in the app's cache folder
 * ("im"); files the user saves go to the app's pictures folder on the SD card, or to its files
 * folder without one.
 */
public class FileUtil {

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getCacheFilePath(String fileName) {
        File dir = new File(BaseApplication.getContext().getCacheDir(), "im");
        // The result of mkdirs is ignored: it is also false when the folder already exists, and
        // the path is returned either way.
        dir.mkdirs();
        return new File(dir, fileName).getPath();
    }

    public static boolean isCacheFileExist(String fileName) {
        return new File(getCacheFilePath(fileName)).exists();
    }

    public static String getSaveFilePath(String fileName) {
        Context context = BaseApplication.getContext();
        // The folder is chosen anew on each call, so the same file name maps to a different path
        // once the card is mounted or removed.
        File dir = isSdCardAvailable() ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : context.getFilesDir();
        dir.mkdirs();
        return new File(dir, fileName).getPath();
    }

    public static boolean isSaveFileExist(String fileName) {
        return new File(getSaveFilePath(fileName)).exists();
    }

    /**
     * Returns false when the file could not be copied.
     */
    public static boolean copyFile(String from, String to) {
        // Both streams close on every way out. An existing target is overwritten, and a missing
        // source or target folder ends in false.
        try (InputStream input = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the file, which ends the loop; a 20,000-byte file is
            // copied in chunks of 8192, 8192 and 3616 bytes.
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The file path of a picked file: a file uri's own path, or the path the media store keeps for
     * a content uri; null when there is none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] columns = {MediaStore.MediaColumns.DATA};
        // query may return null, which try-with-resources skips closing; a cursor with no row also
        // ends in null.
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
