/*
 * Banner image loader backed by Glide. An Integer path is loaded as a resource id, and anything
 * else is cast to String, so other types throw ClassCastException. Images are stretched to fill
 * the view, with a placeholder and a cross-fade.
 */
package com.privetia.tsinghuaeclass.config.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.privetia.tsinghuaeclass.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoaderWrapper extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);// 将banner调整铺满全屏
        Glide.with(context)
                .load(path instanceof Integer ? (Integer) path : (String) path)
                .placeholder(R.drawable.banner_placeholder) //占位图
                .crossFade() //淡入淡出
                .into(imageView);

    }
}
