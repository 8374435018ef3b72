/*
 * Full-screen viewer for a chat image that shows a cached copy at once and fetches the original
 * when it is not cached. If the original is already in the cache it is decoded directly. Otherwise
 * the cached thumbnail is shown, a spinner appears and the IM SDK downloads the original into the
 * cache path, replacing the thumbnail on success. A long press reveals a save button while no
 * download is running, and saving copies the cached original into the save folder as a .jpg and
 * asks the media scanner to index it. Tapping the image hides the save button if shown, otherwise
 * closes the screen.
 */
package com.privetia.tsinghuaeclass.im.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.privetia.basemodule.application.BaseApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.im.utils.FileUtil;
import com.tencent.imcore.QrEventType;
import com.tencent.imsdk.IMMsfCoreProxy;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.log.QLog;
import com.tencent.imsdk.utils.QualityReportHelper;

import java.io.IOException;
import java.util.Collections;

public class ImageViewActivity extends Activity {
    private PhotoView photoView;
    private TextView saveButton;
    private String url;
    /**
     * Serves as both the cache file name for the full image and the base name of the saved ".jpg".
     */
    private String originalFileName;
    /**
     * Its visibility doubles as the "download running" state that blocks the long-press save.
     */
    private SpinKitView loadingView;

    /**
     * Returns null with a "file not found" toast when the bounds or the pixel decode fail, and
     * null without a toast when EXIF reading throws.
     */
    private Bitmap decodeSampledBitmap(String filename) {

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, opt);

        int width = opt.outWidth;
        int height = opt.outHeight;
        if (width <= 0 || height <= 0) {
            Toast.makeText(this, getString(R.string.file_not_found),
                    Toast.LENGTH_SHORT).show();
            return null;
        }

        Display currentDisplay = getWindowManager().getDefaultDisplay();
        // Targets half the display, leaving zoom to PhotoView. For a 3000x4000 photo on 1080x1920
        // the target is 960 high by 720 wide. The halves 1500 and 2000 give scale 2, then 4
        // (1000>960 and 750>720), then stop at 500, so the photo decodes at 750x1000.
        int dw = currentDisplay.getWidth() / 2;
        int dh = currentDisplay.getHeight() / 2;
        //Load a scaled down version into memory
        int scale = 1;
        int scaleW, scaleH;

        if (width > height) {
            scaleW = dw;
            scaleH = scaleW * height / width;
        } else {
            scaleH = dh;
            scaleW = scaleH * width / height;
        }

        if (height > scaleH || width > scaleW) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / scale) > scaleH
                    && (halfWidth / scale) > scaleW) {
                scale *= 2;
            }
        }

        try {
            opt.inSampleSize = scale;
            opt.inJustDecodeBounds = false;

            // Only rotation goes into this matrix, so the bitmap keeps its sampled size.
            Matrix matrix = new Matrix();
            Bitmap bm = BitmapFactory.decodeFile(filename, opt);
            if(bm == null)
            {
                Toast.makeText(this, getString(R.string.file_not_found),
                        Toast.LENGTH_SHORT).show();
                return null;
            }
            // 读取图片属性：方向
            ExifInterface exif = new ExifInterface(filename);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch(orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
            }
            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
                    bm.getHeight(), matrix, true);
            return bm;
        } catch (IOException e) {
            return null;
        }
    }

    private void saveImage() {
        if (FileUtil.isSaveFileExist(originalFileName + ".jpg")) {
            Toast.makeText(BaseApplication.getContext(), BaseApplication.getContext().getString(R.string.save_exist), Toast.LENGTH_SHORT).show();
        } else {
            FileUtil.copyFile(FileUtil.getCacheFilePath(originalFileName), FileUtil.getSaveFilePath((originalFileName + ".jpg")));
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + FileUtil.getSaveFilePath(originalFileName + ".jpg"));
            intent.setData(uri);
            sendBroadcast(intent);
            Toast.makeText(BaseApplication.getContext(), BaseApplication.getContext().getString(R.string.save_succ), Toast.LENGTH_SHORT).show();
            saveButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is inflated into a window that is already
        // full-screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_view);

        final String fileName = getIntent().getStringExtra("thumbFileName");
        originalFileName = getIntent().getStringExtra("originalFileName");
        url = getIntent().getStringExtra("url");

        photoView = findViewById(R.id.photo_view);
        saveButton = findViewById(R.id.btn_save);
        loadingView = findViewById(R.id.loadingIcon);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap only dismisses a visible save button; a tap with no button showing
                // closes the screen.
                if(saveButton.getVisibility() == View.VISIBLE) {
                    saveButton.setVisibility(View.GONE);
                }
                else
                {
                    finish();
                }
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Both branches consume the long press; while the spinner shows, saving is not
                // offered because the cached original may be incomplete.
                if(loadingView.getVisibility() == View.VISIBLE) {
                    return true;
                }
                else
                {
                    saveButton.setVisibility(View.VISIBLE);
                    return true;
                }
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage();
            }
        });
        // A cached original skips the thumbnail, the spinner and the download entirely.
        if (FileUtil.isCacheFileExist(originalFileName)) {
            Bitmap bitmap = decodeSampledBitmap(FileUtil.getCacheFilePath(originalFileName));
            if (bitmap != null) {
                photoView.setImageBitmap(bitmap);
            }
        } else {
            Bitmap bitmap = decodeSampledBitmap(FileUtil.getCacheFilePath(fileName));
            if (bitmap != null) {
                photoView.setImageBitmap(bitmap);
            }
            loadingView.setVisibility(View.VISIBLE);
            // The download writes to the same cache path that decodeSampledBitmap and saveImage
            // read afterwards.
            downloadImage(FileUtil.getCacheFilePath(originalFileName), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    // On failure the spinner is hidden and the thumbnail stays on screen.
                    Log.e("ImageViewActivity", "getImage failed. code: " + i + " errmsg: " + s);
                    loadingView.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess() {
                    loadingView.setVisibility(View.GONE);
                    // The original is decoded again from the cache path, and on success it
                    // replaces the thumbnail.
                    Bitmap homeBitmap = decodeSampledBitmap(FileUtil.getCacheFilePath(originalFileName));
                    if (homeBitmap != null) {
                        photoView.setImageBitmap(homeBitmap);
                    }
                }
            },url);
        }
    }

    /**
     * Builds a quality report for a received-picture event, logs the URL and passes a one-item URL
     * list, the target path, the callback and the current time to the SDK's downloadToFile. When
     * the callback is null, nothing is downloaded.
     */
    public void downloadImage(@NonNull String path,@NonNull TIMCallBack timCallBack, String url) {
        if (timCallBack != null) {
            QualityReportHelper qualityReportHelper = new QualityReportHelper(QrEventType.kEventRecvPic.swigValue());
            QLog.d("TIMImage", 1, "getImage from url: " + url);
            IMMsfCoreProxy.get().downloadToFile(Collections.singletonList(url), path, timCallBack, qualityReportHelper, System.currentTimeMillis());
        }
    }
}
