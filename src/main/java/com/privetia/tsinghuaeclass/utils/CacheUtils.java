/*
 * File helpers for the app's cache and storage. They cover measuring and formatting folder sizes,
 * deleting files and directories recursively, writing a downloaded body to disk, and building
 * paths. The cache directory is chosen once, in the static initializer, when the class first
 * loads. The tsinghua paths are built on external storage instead, and that is re-checked on every
 * call.
 */
package com.privetia.tsinghuaeclass.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.privetia.basemodule.application.BaseApplication;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.im.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;

import okhttp3.ResponseBody;

public class CacheUtils {
    private static File cacheDir;

    static {
        // The cache root is the external cache dir when FileUtil reports an SD card and the
        // internal files dir otherwise. It is fixed for the life of the process.
        cacheDir = !FileUtil.isSdCardAvailable()
                   ? BaseApplication.getContext().getFilesDir()
                   :
                   BaseApplication.getContext().getExternalCacheDir();
    }

    /**
     * 文件夹总大小，递归计算
     */
    public static long getFolderSize(File folder) {
        long size = 0;
        try {
            // listFiles returns null for a non-directory or an unreadable path. The resulting
            // exception is caught, so the method returns the size summed up to that point, or 0.
            File[] fileList = folder.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * Each unit is divided by 1024 until the value drops below 1. For example, 1536 gives kilobyte
     * 1.5, which formats as "1.50KB", and 500 gives "500.0B" because the double is concatenated as
     * is.
     */
    public static String formatSize(double size) {
        String result = null;
        double kilobyte = size / 1024;
        if (kilobyte < 1) {
            result = size + "B";
            return result;

        }
        double megabyte = kilobyte / 1024;
        if (megabyte < 1) {
            // Double.toString is passed to BigDecimal so rounding works on the decimal text of the
            // value. KB, MB and GB are each rounded half-up to two places.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kilobyte));
            result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            return result;

        }
        double gigabyte = megabyte / 1024;
        if (gigabyte < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(megabyte));
            result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
            return result;
        }
        double teraBytes = gigabyte / 1024;
        if (teraBytes < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(gigabyte));
            result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
            return result;
        }
        BigDecimal bigDecimal = new BigDecimal(teraBytes);
        result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        return result;
    }


    /**
     * 清理系统缓存目录文件
     */
    public static void clearCache() {
        clearDirectory(getCacheDirPath());
    }

    /**
     * 删除单个文件或递归删除目录下的文件
     */
    public static void deleteRecursively(String fileName) {
        // Children are deleted first, depth-first. A directory is removed only when listFiles
        // shows it is empty afterwards, because File.delete does not remove a directory that still
        // has entries.
        if (TextUtils.isEmpty(fileName))
            return;
        try {
            File file = new File(fileName);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File child : files) {
                    deleteRecursively(child.getAbsolutePath());
                }
            }
            //删除文件夹要确保文件夹下没文件
            if (!file.isDirectory() || file.listFiles().length == 0)
                file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 将下载的文件写入制定的文件目录下
     */
    public static boolean writeBodyToFile(ResponseBody body, File file) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // The body is copied in 4 KB chunks until read returns -1. The file is created or
            // overwritten by FileOutputStream.
            byte[] fileReader = new byte[1024 * 4];
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                return false;
            }
        }
    }


    /**
     * 更新apk的存储路径
     */
    public static String getApkPath() {
        return getTsinghuaDirPath() + "apk";
    }

    /**
     * 清理制定目录下的文件
     */
    public static void clearDirectory(String fileName) {
        // Unlike deleteRecursively, this empties a directory but keeps the directory itself. A
        // plain file path is deleted.
        if (TextUtils.isEmpty(fileName))
            return;
        try {
            File file = new File(fileName);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File child : files)
                    deleteRecursively(child.getAbsolutePath());
            }
            if (!file.isDirectory())
                file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 系统缓存目录
     */
    public static String getCacheDirPath() {
        return cacheDir.getAbsolutePath();
    }


    /**
     * 获取下载存储的文件名
     */
    public static String getFileName(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Everything after the last slash is returned, so "a/b/c.pdf" gives "c.pdf". A string
            // without a slash has index -1 and is returned whole, and an empty or null url gets
            // "lostName.pdf".
            int index = url.lastIndexOf("/");
            return url.substring(index + 1);
        }
        return "lostName.pdf";
    }


    // 外部存储根目录/tsinghua/
    public static String getTsinghuaDirPath() {
        // When external storage is not mounted, the base is an empty string, and the result
        // becomes "/tsinghua/".
        return getExternalStoragePath() + "/tsinghua/";
    }

    // 外部存储根目录/tsinghua/groupImage
    public static String getGroupImagePath() {
        return getTsinghuaDirPath() + "groupImage";
    }

    // 外部存储根目录/tsinghua/headImage
    public static String getHeadImagePath() {
        return getTsinghuaDirPath() + "headImage";
    }

    // 外部存储根目录/tsinghua/tsinghuaImage
    public static String getTsinghuaImagePath() {
        return getTsinghuaDirPath() + "tsinghuaImage";
    }

    // 缓存目录下的pdf目录
    public static String getPdfPath() {
        return cacheDir.getAbsolutePath() + File.separator + "pdf";
    }

    //获取外部存储根目录路径
    public static String getExternalStoragePath() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 判断外部存储是否已挂载
            return Environment.getExternalStorageDirectory().toString();
        } else {
            // The toast is shown on every call made while storage is unmounted, and the caller
            // then receives an empty string.
            ToastUtils.showToast("内部存储异常");
        }
        return "";
    }
}
