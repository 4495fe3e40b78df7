/*
 * setViewPager stores the pager, adds a listener that redraws on each page selection and asks for
 * a new layout. onMeasure and onDraw both take the dot count from the pager's adapter.
 */
package com.telvaza.shop.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of the ViewPager given to setViewPager; the current page's dot is
 * filled.
 */
public class DotIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A radius of 4dp converted to pixels; every size below is a multiple of it.
     */
    private final float mRadius = 4 * getResources().getDisplayMetrics().density;
    private ViewPager mViewPager;

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot gets a square four radii wide: with 3 pages and an 8px radius the view is 96 by
        // 32 pixels. The measure specs are not consulted.
        setMeasuredDimension((int) (getCount() * mRadius * 4), (int) (mRadius * 4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < getCount(); i++) {
            // getCount is 0 when mViewPager is null, so the loop never reaches this call without a
            // pager.
            mPaint.setStyle(i == mViewPager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setColor(i == mViewPager.getCurrentItem() ? Color.parseColor("#FFCB00") : Color.GRAY);
            // Dot i is centred 4i+2 radii from the left; with an 8px radius, dot 1 sits at 6 × 8 =
            // 48 pixels.
            canvas.drawCircle(mRadius * (4 * i + 2), mRadius * 2, mRadius, mPaint);
        }
    }
}
