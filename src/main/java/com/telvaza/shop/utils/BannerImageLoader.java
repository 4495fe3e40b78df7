package com.telvaza.shop.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图加载: loads each banner image with Glide, showing the given image while loading and when
 * the load fails.
 */
public class BannerImageLoader extends ImageLoader {
    private final int mDefaultResId;

    public BannerImageLoader(int defaultResId) {
        mDefaultResId = defaultResId;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load((String) path).placeholder(mDefaultResId).error(mDefaultResId).into(imageView);
    }
}
