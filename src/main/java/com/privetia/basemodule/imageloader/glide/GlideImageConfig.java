/*
 * An immutable description of one picture load. Builder collects the values with chained setters,
 * and build() copies them into the final fields that ImageLoader3 reads. Nothing is checked, so an
 * unset url or imageView arrives as null.
 */
package com.privetia.basemodule.imageloader.glide;

import android.widget.ImageView;

/**
 * What to load (url), where to (imageView) and what to show meanwhile and on failure.
 */
public class GlideImageConfig {

    private final String url;
    private final ImageView imageView;
    /**
     * 0, the default when the setter isn't called, tells ImageLoader3 to set no placeholder.
     * errorResId works the same way.
     */
    private final int placeholderResId;
    private final int errorResId;

    private GlideImageConfig(Builder builder) {
        url = builder.url;
        imageView = builder.imageView;
        placeholderResId = builder.placeholderResId;
        errorResId = builder.errorResId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    /**
     * The builder can be reused: each build() takes its current values, so one builder can make
     * several configs that differ in a single field.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholderResId;
        private int errorResId;

        private Builder() {
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder setPlaceholderResId(int placeholderResId) {
            this.placeholderResId = placeholderResId;
            return this;
        }

        public Builder setErrorResId(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public GlideImageConfig build() {
            return new GlideImageConfig(this);
        }
    }
}
