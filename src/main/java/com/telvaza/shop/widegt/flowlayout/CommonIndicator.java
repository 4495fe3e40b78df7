/*
 * Builds a MagicIndicator tab strip for a ViewPager from an array of titles. A CommonNavigator's
 * adapter creates one coloured title view per entry plus an underline, and ViewPagerHelper links
 * the strip to the pager. isFixed is the hook a subclass overrides to switch the navigator's
 * adjust mode.
 */
package com.telvaza.shop.widegt.flowlayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telvaza.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 标题指示器: one title per page in a scrolling row; a tap on a title shows its page.
 */
public class CommonIndicator {

    /** true: the titles share the row's width instead of scrolling. */
    protected boolean isFixed() {
        // With the default, adjust mode is off, so titles keep their own width and the row
        // scrolls.
        return false;
    }

    public void bindCommonIndicator(final Context context, MagicIndicator indicator, final ViewPager viewPager, final String[] titles) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(isFixed());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(15);
                // Unselected titles use the normal colour and the current one the selected colour;
                // the navigator switches them as pages change.
                titleView.setNormalColor(context.getResources().getColor(R.color.color_5D6066));
                titleView.setSelectedColor(context.getResources().getColor(R.color.color_040E25));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap moves the pager to the tapped title's index, and the strip follows
                        // through the binding below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title's content rather than its
                // whole cell. The line is 2 dp high.
                lineIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                lineIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                lineIndicator.setColors(context.getResources().getColor(R.color.color_FFCB00));
                return lineIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selected events to the indicator. Without this,
        // swipes would not move the underline or the title colours.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
