/*
 * A 500 ms rotation of the animated view through one full turn about its own centre.
 */
package com.telvaza.shop.utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * One turn of a tab icon around its centre.
 */
public class MyAnimation extends Animation {

    private int centerX;
    private int centerY;

    public MyAnimation() {
        setDuration(500);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The centre is in the view's own pixels and is known only once initialize supplies the
        // size.
        centerX = width / 2;
        centerY = height / 2;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The angle follows interpolated time: 0.25 gives 90° and 1 gives 360°.
        t.getMatrix().setRotate(360 * interpolatedTime, centerX, centerY);
    }
}
