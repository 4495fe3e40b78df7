/*
 * Builds one ImageView per URL from the "data" extra and loads each through GlideUtils, then pages
 * them in a ViewPager with a dot indicator, opening at the index given under Constants.POSTION.
 */
package com.telvaza.shop.module;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.common.Constants;
import com.telvaza.shop.module.main.guide.DotPagerAdapter;
import com.telvaza.shop.utils.DotIndicator;
import com.telvaza.shop.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager of the images in "data", opened at "postion"; a tap closes it.
 */
public class ImagePreviewActivity extends BaseActivity {

    @BindView(R.id.id_viewpager)
    ViewPager mIdViewpager;
    @BindView(R.id.dot_indicator)
    DotIndicator mDotIndicator;

    @Override
    public int getContentViewId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put a non-null List of image strings under "data". The cast is
        // unchecked, so elements of another type fail only when the loop reads them.
        List<String> images = (List<String>) getIntent().getSerializableExtra("data");
        List<View> pages = new ArrayList<>();
        for (String image : images) {
            ImageView imageView = new ImageView(this);
            GlideUtils.loadImageView(this, image, imageView);
            // Every page gets the same listener, so a tap on any image closes the preview.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            pages.add(imageView);
        }
        mIdViewpager.setAdapter(new DotPagerAdapter(pages));
        // With no index extra the pager opens on the first image, and ViewPager clamps an index
        // past the end to the last page.
        mIdViewpager.setCurrentItem(getIntent().getIntExtra(Constants.POSTION, 0));
        mDotIndicator.setViewPager(mIdViewpager);
    }
}
