/*
 * Image message: sending either keeps the original path or first writes a down-scaled JPEG copy
 * into the chat cache. Binding makes a thumbnail copy once per image file, named from getFileName,
 * shows it, and opens ImageViewActivity on a tap. save copies the image file into the save folder
 * under the same derived name.
 */
package com.privetia.tsinghuaeclass.im.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.im.ui.ImageViewActivity;
import com.privetia.tsinghuaeclass.im.utils.FileUtil;
import com.privetia.tsinghuaeclass.message.adapter.ChatMessageAdapter;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An image message. Not sent as the original, the image goes as a smaller copy. The list shows a
 * thumbnail kept in the chat cache; a tap opens the image in ImageViewActivity.
 */
public class ImageMessage extends ChatMessage {
    /**
     * Longest side, in pixels, of the cached thumbnail; SENT_SIZE bounds the copy that is sent
     * instead of an original.
     */
    private static final int THUMB_SIZE = 200;
    private static final int SENT_SIZE = 1280;

    public ImageMessage(String path, boolean isOri) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        // The millisecond timestamp keeps successive sent copies from sharing one cache file.
        elem.setPath(isOri ? path : scaledCopy(path, SENT_SIZE, "img_" + System.currentTimeMillis() + ".jpg"));
        message.addElement(elem);
    }

    ImageMessage(TIMMessage message) {
        this.message = message;
    }

    private String getPath() {
        return ((TIMImageElem) message.getElement(0)).getPath();
    }

    /**
     * The name the image is cached and saved under, one per image file.
     */
    private String getFileName() {
        // Hashes the path together with the file's last-modified time, so a file replaced at the
        // same path gets a new name and its old thumbnail is not reused.
        return Integer.toHexString((getPath() + new File(getPath()).lastModified()).hashCode());
    }

    /**
     * A JPEG copy in the chat cache, at most size pixels on its longer side (halved until it
     * fits); the path itself when the image can't be read or written.
     */
    private static String scaledCopy(String path, int size, String fileName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size, so no pixels are loaded while the scale is chosen.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int scale = 1;
        // Doubles the sample size until the longer side fits: a 4000-pixel side with size 1280
        // goes 4000, 2000, 1000, ending at scale 4 and a 1000-pixel image.
        while (Math.max(options.outWidth, options.outHeight) / scale > size) {
            scale *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        String copy = FileUtil.getCacheFilePath(fileName);
        try (OutputStream out = new FileOutputStream(copy)) {
            // Always written as a quality-80 JPEG, whatever the source format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return path;
        }
        return copy;
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }

    @Override
    public void bindView(ChatMessageAdapter.ChatViewHolder holder, final Context context) {
        final String thumbFileName = "thumb_" + getFileName();
        // The thumbnail is built only when it is missing from the cache; if scaledCopy cannot
        // write it, no thumbnail file exists and the decode below gives a null bitmap.
        if (!FileUtil.isCacheFileExist(thumbFileName)) {
            scaledCopy(getPath(), THUMB_SIZE, thumbFileName);
        }
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(BitmapFactory.decodeFile(FileUtil.getCacheFilePath(thumbFileName)));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageViewActivity.class);
                intent.putExtra("thumbFileName", thumbFileName);
                intent.putExtra("originalFileName", getFileName());
                intent.putExtra("url", "file://" + getPath());
                context.startActivity(intent);
            }
        });
        getBubbleView(holder).addView(imageView);
    }

    @Override
    public void save(Context context) {
        String fileName = getFileName() + ".jpg";
        if (FileUtil.isSaveFileExist(fileName)) {
            Toast.makeText(context, context.getString(R.string.save_exist), Toast.LENGTH_SHORT).show();
        } else if (FileUtil.copyFile(getPath(), FileUtil.getSaveFilePath(fileName))) {
            Toast.makeText(context, context.getString(R.string.save_succ), Toast.LENGTH_SHORT).show();
        }
    }
}
