/*
 * Loads images into ImageViews through GlideHelper, with caching turned on for every load. image
 * and banner use identical settings, showing image_holder while loading and on error. userIcon
 * sets no holder drawables. Both userBlur variants apply a BlurTransformation with factor 0.2.
 */
package com.valnovik.charging.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.valnovik.charging.R;

import per.goweii.basic.core.glide.GlideHelper;
import per.goweii.basic.core.glide.transformation.BlurTransformation;

public class ImageLoader {
    public static void image(ImageView iv, String url) {
        GlideHelper.with(iv.getContext())
                .errorHolder(R.drawable.image_holder)
                .placeHolder(R.drawable.image_holder)
                .cache(true)
                .load(url)
                .into(iv);
    }

    /**
     * This method is configured the same way as image, so a change to one does not carry over to
     * the other.
     */
    public static void banner(ImageView iv, String url) {
        GlideHelper.with(iv.getContext())
                .errorHolder(R.drawable.image_holder)
                .placeHolder(R.drawable.image_holder)
                .cache(true)
                .load(url)
                .into(iv);
    }

    /**
     * No placeholder or error drawable is set here, unlike image and banner.
     */
    public static void userIcon(ImageView iv, String url) {
        GlideHelper.with(iv.getContext())
                .cache(true)
                .load(url)
                .into(iv);
    }

    public static void userBlur(ImageView iv, String url) {
        // TextUtils.isEmpty treats both null and "" as empty. In either case no load starts, and
        // the view is set to transparent, which also replaces any image it showed before.
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(R.color.transparent);
        } else {
            GlideHelper.with(iv.getContext())
                    .cache(true)
                    .load(url)
                    .transformation(new BlurTransformation(0.2F))
                    .into(iv);
        }
    }

    /**
     * This resource-id overload skips the empty check and loads resId as given, with the same 0.2
     * blur.
     */
    public static void userBlur(ImageView iv, int resId) {
        GlideHelper.with(iv.getContext())
                .cache(true)
                .load(resId)
                .transformation(new BlurTransformation(0.2F))
                .into(iv);
    }
}
