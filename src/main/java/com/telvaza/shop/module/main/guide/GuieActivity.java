/*
 * Shows a three-page introductory pager with a dot indicator, and leaves for the main screen when
 * the button on the last page is tapped. onCreate calls initList to fill the page views before it
 * builds the adapter, then attaches the indicator once the pager has that adapter. The button
 * handler writes a flag to shared preferences, opens MainActivity and finishes this screen, so
 * Back does not return to the guide.
 */
package com.telvaza.shop.module.main.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.module.main.MainActivity;
import com.telvaza.shop.utils.DotIndicator;
import com.telvaza.shop.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * APP引导页面
 */

public class GuieActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.dot_indicator)
    DotIndicator mDotIndicator;
    /**
     * Inflated pages in display order, filled by initList and passed to the adapter.
     */
    private List<View> mViews;
    private int pos;


    @Override
    public int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the adapter is constructed, because the adapter is built from mViews.
        initList();
        DotPagerAdapter adapter = new DotPagerAdapter(mViews);
        mViewPager.setAdapter(adapter);
        mDotIndicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

    }


    /**
     * 初始化数据源
     */
    private void initList() {
        mViews = new ArrayList<>();
        View view1 = View.inflate(this, R.layout.view_guide_1, null);
        View view2 = View.inflate(this, R.layout.view_guide_2, null);
        View view3 = View.inflate(this, R.layout.view_guide_3, null);
        // Only the third page's button is wired, so the user leaves the guide from the last page.
        view3.findViewById(R.id.bt_to_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "is_first" flag is written before the activity switch and finish.
                SPUtils.getInstance().put("is_first", true);
                Intent intent = new Intent(GuieActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        mViews.add(view1);
        mViews.add(view2);
        mViews.add(view3);
    }

}
