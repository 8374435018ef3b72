/*
 * Shows a preview of an image picked for sending and returns the chosen path and the "original"
 * checkbox state to the caller. The image comes from the "path" extra, or, when the "use7Flg"
 * extra is true, from the intent's data URI, which is first copied into the app's files directory.
 * onCreate reads the extras and wires the title action, then runs one of two preview routines that
 * follow the same pipeline. Each routine reads the image bounds, fits them to the screen, picks a
 * power-of-two sample size, then decodes, scales and applies EXIF rotation. It also labels the
 * checkbox with the file size.
 */
package com.privetia.tsinghuaeclass.im.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.Display;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.privetia.tsinghuaeclass.R;
import com.tencent.qcloud.ui.TemplateTitle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * 图片预览界面
 */
public class ImagePreviewActivity extends Activity{

    /**
     * Image file being shown; showPreviewFromUri replaces it with the copy's path, and the title
     * action reads it at click time, so the result carries the copy's path in that case.
     */
    private String path;
    /**
     * Its checked state goes back to the caller as "isOri", and its label gets the file size
     * appended.
     */
    private CheckBox oriCheckBox;
    //通过uri传入的图片数据
    private Uri dataUri;
    //为true时从uri读取图片，默认false
    private boolean use7Flg = false;


    /**
     * Names the copy from the current milliseconds plus a fixed suffix under files/images and
     * copies the URI's stream with java.nio Files.copy, which needs API 26. An IOException is only
     * printed, and a File for the same path is still returned, so the caller's exists() check is
     * what ends the screen when nothing was written.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private File copyUriToFile(Uri uri) {
        String copyPath = getFilesDir() + File.separator + "images" + File.separator + System.currentTimeMillis() + "_ts_photo.jpg" ;
        try {
            Files.copy(getContentResolver().openInputStream(uri), Paths.get(copyPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new File(copyPath);
    }

    /**
     * Integer division truncates to whole units: 1023 gives "1023B", 1536 gives "1K", 3145727
     * gives "2M".
     */
    private String formatFileSize(long fileS) {
        String fileSizeString = "";
        if (fileS < 1024) {
            fileSizeString = fileS + "B";
        } else if (fileS < 1048576) {
            fileSizeString = fileS / 1024 + "K";
        } else {
            fileSizeString = fileS / 1048576 + "M";
        }
        return fileSizeString;
    }

    /**
     * An empty path returns without drawing anything, while a path to a missing file closes the
     * screen.
     */
    private void showPreview() {
        if (path.equals("")) {
            return;
        }

        File file = new File(path);
        if (!file.exists()) {
            this.finish();
            return;
        }

        BitmapFactory.Options opt = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the size
        // can be checked cheaply before the real decode.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);

        // The screen closes when the bounds could not be decoded. A zero length with readable
        // bounds falls through to an estimate.
        if (opt.outWidth <= 0 || opt.outHeight <= 0) {
            this.finish();
            return;
        }

        long fileSize = file.length();
        if (fileSize == 0) {
            // For example, a 1200x900 image whose length reads as zero is labelled as 360000
            // bytes, which formatFileSize shows as "351K".
            fileSize = opt.outWidth * opt.outHeight / 3;
        }
        int width = opt.outWidth;
        int height = opt.outHeight;
        Display currentDisplay = getWindowManager().getDefaultDisplay();
        int dw = currentDisplay.getWidth();
        int dh = currentDisplay.getHeight();
        //Load a scaled down version into memory
        int scale = 1;
        int scaleW, scaleH;

        // Landscape images are fitted to the display width and all others to the display height.
        // For example, 4000x3000 on a 1080x1920 display gives scaleW 1080 and scaleH
        // 1080*3000/4000 = 810.
        if (width > height) {
            scaleW = dw;
            scaleH = scaleW * height / width;
        } else {
            scaleH = dh;
            scaleW = scaleH * width / height;
        }

        // The sample size doubles while both halved dimensions, divided by the current scale,
        // still exceed the target. For 4000x3000 the halves are 2000 and 1500: at scale 1 both
        // exceed 1080 and 810, so scale becomes 2. Then 750 is not above 810, so the image decodes
        // at 2000x1500.
        if (height > scaleH || width > scaleW) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / scale) > scaleH
                    && (halfWidth / scale) > scaleW) {
                scale *= 2;
            }
        }

        oriCheckBox.setText(getString(R.string.chat_image_preview_ori) + "("
                + formatFileSize(fileSize) + ")");

        try {
            opt.inSampleSize = scale;
            opt.inJustDecodeBounds = false;

            // The factors stretch the sampled size, estimated by integer division, to the fitted
            // size. Continuing the example, 1080/2000 and 810/1500 both give 0.54.
            float sx = ((float) scaleW / (width / scale));
            float sy = ((float) scaleH / (height / scale));
            Matrix matrix = new Matrix();
            matrix.postScale(sx, sy);

            //通过Options创建Bitmap对象
            Bitmap finalImageBitmap = BitmapFactory.decodeFile(path, opt);
            // 读取图片属性：方向
            ExifInterface exif = new ExifInterface(path);
            // A missing tag counts as normal. Only the three rotation values change the matrix,
            // and the rotation is appended after the scale, so it turns the already-scaled image.
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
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
            ImageView mImgView = (ImageView) findViewById(R.id.image);
            // Applies the scale and rotation in one filtered copy, so the view receives a bitmap
            // at screen size and upright.
            finalImageBitmap = Bitmap.createBitmap(finalImageBitmap, 0, 0, finalImageBitmap.getWidth(),
                    finalImageBitmap.getHeight(), matrix, true);
            mImgView.setImageBitmap(finalImageBitmap);
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.chat_image_preview_load_err),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the URI's content to a local file first, because BitmapFactory.decodeFile and
     * ExifInterface both work from a file path here. The rest is the same pipeline as showPreview.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showPreviewFromUri() {
        /*
        1、先将uri中的图片内容保存到一个临时文件中
         */
        File file = copyUriToFile(dataUri);
        path = file.getPath();
        if (path.equals("")) {
            return;
        }
        if (!file.exists()) {
            this.finish();
            return;
        }

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);

        if (opt.outWidth <= 0 || opt.outHeight <= 0) {
            this.finish();
            return;
        }

        long fileSize = file.length();
        if (fileSize == 0) {
            fileSize = opt.outWidth * opt.outHeight / 3;
        }
        int width = opt.outWidth;
        int height = opt.outHeight;
        Display currentDisplay = getWindowManager().getDefaultDisplay();
        int dw = currentDisplay.getWidth();
        int dh = currentDisplay.getHeight();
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

        oriCheckBox.setText(getString(R.string.chat_image_preview_ori) + "("
                + formatFileSize(fileSize) + ")");

        try {
            opt.inSampleSize = scale;
            opt.inJustDecodeBounds = false;

            float sx = ((float) scaleW / (width / scale));
            float sy = ((float) scaleH / (height / scale));
            Matrix matrix = new Matrix();
            matrix.postScale(sx, sy);

            //通过Options创建Bitmap对象
            Bitmap finalImageBitmap = BitmapFactory.decodeFile(path, opt);
            // 读取图片属性：方向
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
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
            ImageView mImgView = (ImageView) findViewById(R.id.image);
            finalImageBitmap = Bitmap.createBitmap(finalImageBitmap, 0, 0, finalImageBitmap.getWidth(),
                    finalImageBitmap.getHeight(), matrix, true);
            mImgView.setImageBitmap(finalImageBitmap);
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.chat_image_preview_load_err),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requires API 26 because the URI route calls copyUriToFile.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        path = getIntent().getStringExtra("path");

        oriCheckBox = (CheckBox) findViewById(R.id.isOri);

        dataUri = getIntent().getData();

        use7Flg = getIntent().getBooleanExtra("use7Flg", false);

        TemplateTitle title = (TemplateTitle) findViewById(R.id.imagePreviewTitle);
        // The result is RESULT_OK with "path" and "isOri", and the screen then closes. Leaving any
        // other way sets no result here.
        title.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("path", path);
                data.putExtra("isOri", oriCheckBox.isChecked());
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // The flag defaults to false, so a caller that sends only "path" gets the file route.
        if (use7Flg) {
            showPreviewFromUri();
        }
        else {
            showPreview();
        }
    }
}
