/*
 * Turns a GlideImageConfig into one Glide request, adding placeholder and error drawables only
 * when they are set, and hands the request to Glide, which loads asynchronously.
 */
package com.privetia.basemodule.imageloader;

import android.content.Context;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;

/**
 * Loads a picture by URL into the ImageView of the config, through Glide.
 */
public class ImageLoader3 {

    public void loadImage(Context context, GlideImageConfig config) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(config.getUrl());
        // 0 is never a valid resource id, so here it means none was set.
        if (config.getPlaceholderResId() != 0) {
            request.placeholder(config.getPlaceholderResId());
        }
        if (config.getErrorResId() != 0) {
            request.error(config.getErrorResId());
        }
        request.into(config.getImageView());
    }
}
