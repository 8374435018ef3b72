/*
 * Banner makes a plain ImageView for each page; youth Banner's ImageLoader also offers
 * createImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for youth Banner 1.x (com.youth.banner), which no registry here serves: puts one of
 * the images given to Banner.setImages into the Banner's ImageView.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
