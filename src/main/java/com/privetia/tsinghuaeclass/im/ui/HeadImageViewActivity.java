/*
 * Shows one image full-screen. start puts the URL into the Intent, and onCreate loads it into a
 * zoomable PhotoView through Glide, showing default_bg while loading and when the load fails.
 * Tapping the image closes the activity. The activity uses no layout binding and holds no state
 * beyond the view.
 */
package com.privetia.tsinghuaeclass.im.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.privetia.tsinghuaeclass.R;

public class HeadImageViewActivity extends Activity {

    private PhotoView photoView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, HeadImageViewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start be called from a Context that is not an Activity, such
        // as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are set before setContentView so the window opens without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_image_view);

        // 获取上一个activity传过来的图片url地址
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");

        photoView = (PhotoView) findViewById(R.id.photo_view);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //加载图片
        Glide.with(this).load(url).error(R.drawable.default_bg).placeholder(R.drawable.default_bg).into(photoView);
    }
}
