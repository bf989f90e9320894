/*
 * One image request through Glide: a url or a resource, an error image and a corner radius in px,
 * set in any order and shown with start(ImageView). Each getInstance() is a fresh request.
 */
package com.valvaria.sjkp.imageloader;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    private String url;
    private int resId;
    private int errorId;
    private int radius;

    public static ImageLoader getInstance() {
        return new ImageLoader();
    }

    public ImageLoader loadImage(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader loadImage(int resId) {
        this.resId = resId;
        return this;
    }

    public ImageLoader error(int errorId) {
        this.errorId = errorId;
        return this;
    }

    public ImageLoader imageRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public void start(ImageView imageView) {
        RequestOptions options = new RequestOptions();
        if (errorId != 0) {
            options = options.error(errorId);
        }
        if (radius > 0) {
            options = options.transform(new RoundedCorners(radius));
        }
        if (resId != 0) {
            Glide.with(imageView).load(resId).apply(options).into(imageView);
        } else if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(url).apply(options).into(imageView);
        } else if (errorId != 0) {
            // No address: only the error image, if one was given.
            imageView.setImageResource(errorId);
        }
    }
}
