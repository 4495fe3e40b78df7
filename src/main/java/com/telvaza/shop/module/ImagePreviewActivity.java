package com.telvaza.shop.module;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.common.Constants;
import com.telvaza.shop.utils.DotIndicator;
import com.telvaza.shop.utils.GlideUtils;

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
        final List<String> images = (List<String>) getIntent().getSerializableExtra("data");
        mIdViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePreviewActivity.this);
                GlideUtils.loadImageView(ImagePreviewActivity.this, images.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mIdViewpager.setCurrentItem(getIntent().getIntExtra(Constants.POSTION, 0));
        mDotIndicator.setViewPager(mIdViewpager);
    }
}
