/*
 * Holds panels measured to its own full size and laid out one below the other, and shows the first
 * or second by setting its own vertical scroll to 0 or to its height. onInterceptTouchEvent
 * watches vertical drags and takes over a gesture only when the shown panel cannot scroll further
 * in the drag's direction. slideTo then moves the scroll and reports a status change to the
 * listener.
 */
package com.telvaza.shop.widegt;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two full-height panels stacked vertically: the first shows, and pulling up at its bottom (or
 * smoothOpen) slides the second in; pulling down at the second's top slides back.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status { OPEN, CLOSE }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    private Status mStatus = Status.CLOSE;
    private OnSlideDetailsListener mListener;
    private final int mTouchSlop;
    private float mDownX, mDownY;

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mListener = listener;
    }

    public void smoothOpen(boolean smooth) {
        slideTo(Status.OPEN, smooth);
    }

    private void slideTo(Status status, boolean smooth) {
        // OPEN scrolls by one full panel height: with height 1000, the second panel, laid out at
        // 1000..2000, comes into view.
        int y = status == Status.OPEN ? getMeasuredHeight() : 0;
        if (smooth) {
            // Animates the scrollY property, which calls setScrollY, over 300 ms.
            ObjectAnimator.ofInt(this, "scrollY", getScrollY(), y).setDuration(300).start();
        } else {
            scrollTo(0, y);
        }
        // The status and listener change at once, before the animation ends. Repeating the current
        // status scrolls but does not notify.
        if (mStatus != status) {
            mStatus = status;
            if (mListener != null) {
                mListener.onStatucChanged(status);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Child i sits at top i × height. slideTo only scrolls to 0 or one height, so any
            // child past the second is never shown.
            getChildAt(i).layout(0, i * (b - t), r - l, (i + 1) * (b - t));
        }
        if (mStatus == Status.OPEN) {
            // Re-applies the open offset after relayout, since the height may have changed.
            scrollTo(0, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            // Ignore moves within the touch slop or more horizontal than vertical: with a slop of
            // 16, dy -20 and dx 5 pass, but dy -20 with dx 30 does not.
            if (Math.abs(dy) < mTouchSlop || Math.abs(dy) < Math.abs(ev.getX() - mDownX)) {
                return false;
            }
            // The finger moves up while closed, and nothing under the down point in the first
            // panel can scroll further down, so open and keep the rest of the gesture.
            if (mStatus == Status.CLOSE && dy < 0 && !canScroll(getChildAt(0), 1, mDownX, mDownY)) {
                slideTo(Status.OPEN, true);
                return true;
            }
            if (mStatus == Status.OPEN && dy > 0 && !canScroll(getChildAt(1), -1, mDownX, mDownY)) {
                slideTo(Status.CLOSE, true);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes everything that reaches it, including the rest of an intercepted gesture.
        return true;
    }

    /**
     * Whether the view under (x, y), or one of its parents within view, can still scroll in the
     * given direction.
     */
    private boolean canScroll(View view, int direction, float x, float y) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Translates the point into the child's coordinates: x 150 in a group scrolled 0,
                // with the child's left at 100, gives 50.
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }
}
