/*
 * Pairs the main screen's view with a presenter that animates tab icons and must be told of pause
 * and destroy.
 */
package com.telvaza.shop.module.main;

import android.widget.ImageView;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;

public class MainContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
        void roteImage(ImageView iv);
        void onPuse();
        @Override
        void onDestory();

    }
}
