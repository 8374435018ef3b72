/*
 * saveBitmap writes a Bitmap to a file path, and its boolean tells whether the compressed bytes
 * were written.
 */
package com.privetia.tsinghuaeclass.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 按给定的像素格式和压缩格式把图片写到 path（上级目录不存在时创建）
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.Config config, Bitmap.CompressFormat format) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            // The result of mkdirs is not checked; if the folder is still missing, opening the
            // stream throws and the method returns false.
            dir.mkdirs();
        }
        // A bitmap already in the wanted config is written as it is; otherwise an immutable
        // converted copy is written and the caller's bitmap is left unchanged.
        Bitmap out = bitmap.getConfig() == config ? bitmap : bitmap.copy(config, false);
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            return out.compress(format, 100, stream);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
