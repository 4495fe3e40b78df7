/*
 * Plays a one-shot MyAnimation on a tab icon, and cancels the most recently started one when the
 * fragment pauses or is destroyed.
 */
package com.telvaza.shop.module.main;

import android.widget.ImageView;

import com.telvaza.shop.utils.MyAnimation;

public class MainPresenter implements MainContract.Presenter {

    private MainContract.View mainView;
    private MyAnimation animation;

    public MainPresenter(MainContract.View mView) {
        mainView = mView;
    }

    @Override
    public void roteImage(ImageView iv) {
        // Each call replaces the field, so onPuse and onDestory only reach the latest animation.
        animation = new MyAnimation();
        animation.setRepeatCount(0);
        iv.startAnimation(animation);
    }

    @Override
    public void onPuse() {
        if (animation != null) {
            animation.cancel();
        }
    }

    @Override
    public void onDestory() {
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }
}
