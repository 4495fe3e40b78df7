/*
 * animationIn and animationOut both call flip. flip builds a Rotate3d about the display's centre,
 * sets its length, fill and easing, and starts it on the given view; only the outgoing turn gets a
 * listener. Rotate3d recomputes the angle and camera depth each frame from the interpolated time.
 */
package com.telvaza.shop.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

/**
 * Turns a screen's root view like a card about the screen's vertical centre line: animationOut
 * turns it away (0 to -90 degrees) and then calls the listener, animationIn turns the next one in
 * (90 to 0 degrees).
 */
public class ActivitySwitcher {

    private static final int DURATION = 300;
    /**
     * Camera depth added when the view is fully edge-on, scaled down linearly as the angle nears
     * zero.
     */
    private static final float DEPTH_Z = 500f;

    public interface AnimationFinishedListener {
        void onAnimationFinished();
    }

    public static void animationIn(View container, WindowManager windowManager) {
        flip(container, windowManager, 90, 0, null);
    }

    public static void animationOut(View container, WindowManager windowManager, AnimationFinishedListener listener) {
        flip(container, windowManager, 0, -90, listener);
    }

    private static void flip(View container, WindowManager windowManager, float from, float to,
                             final AnimationFinishedListener listener) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The pivot comes from the whole display, not the view, so the turn is centred only when
        // the container fills the screen.
        Rotate3d rotation = new Rotate3d(from, to, metrics.widthPixels / 2f, metrics.heightPixels / 2f);
        rotation.setDuration(DURATION);
        // Fill-after keeps the view at its final angle; after animationOut it stays at -90
        // degrees, edge-on and unseen, until something else moves it.
        rotation.setFillAfter(true);
        // Outgoing turns speed up toward the edge; incoming turns slow down as they face front.
        rotation.setInterpolator(listener == null ? new DecelerateInterpolator() : new AccelerateInterpolator());
        if (listener != null) {
            rotation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationFinished();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        container.startAnimation(rotation);
    }

    private static class Rotate3d extends Animation {
        private final float from, to, centerX, centerY;
        private final Camera camera = new Camera();

        Rotate3d(float from, float to, float centerX, float centerY) {
            this.from = from;
            this.to = to;
            this.centerX = centerX;
            this.centerY = centerY;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // interpolatedTime has already passed through the interpolator. For a linear midpoint
            // of animationIn, 90 + (0 - 90) * 0.5 = 45 degrees, which pushes the camera back 500 *
            // 45 / 90 = 250.
            float degrees = from + (to - from) * interpolatedTime;
            Matrix matrix = t.getMatrix();
            // save and restore leave the reused Camera unchanged, so each frame starts from the
            // untransformed view.
            camera.save();
            // pushed back as it turns edge-on, so the near edge does not swell past the screen
            camera.translate(0, 0, DEPTH_Z * Math.abs(degrees) / 90f);
            camera.rotateY(degrees);
            camera.getMatrix(matrix);
            camera.restore();
            // The camera turns about the origin, so the matrix first moves the pivot to the origin
            // and afterwards moves it back.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}
