/*
 * Loads banner images with Glide into each slide's ImageView, with rounded corners at a fixed size
 * and with memory and disk caching turned off.
 */
package com.dd2007.app.aijiawuye.tools.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // Rounds the corners by 6 pixels and scales the image to 300 by 300 before display.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6)).override(300, 300);
        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        // A null path, view or context makes the call a no-op.
        if (imageView == null || path == null || context == null) {
            return;
        }
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
