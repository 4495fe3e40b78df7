/*
 * Declares the contract between the home screen view and its presenter. The presenter loads home
 * data, checks for updates, downloads the package and resolves location, then reports back through
 * these View callbacks.
 */
package com.telvaza.shop.module.home;

import android.content.Context;
import android.support.annotation.Nullable;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;
import com.telvaza.shop.model.HomeData;

public class HomeContract {
    interface View extends BaseView<Presenter> {
        //首页数据加载成功
        void initData(HomeData homeData,String lon,String lat);
        //选择商品，购买提示
        void setShop(@Nullable HomeData.StoreBean storeBean);

        void requestPermission();

        /**
         * HomeFragment adds a cancel button only when version_type is 1.
         */
        void showUpdataDialog(int version_type, String version_txt, String url);

        void showLoading();

        void hideLoading();

        void update(long total, long len);

        void installApk(String path, String name);

        void showLocationDialog();
    }

    interface Presenter extends BasePresenter {
        //获取首页数据
        void getHomeData(Context context, @Nullable String uid, @Nullable String longitude, @Nullable String latitude);

        //检查APP更新
        void checkUpdata(Context context, String lacalVersion);

        /**
         * HomeFragment calls this with the update url when the user confirms the update dialog.
         */
        void load(String url);

        void initLocation(Context context);

        void initData(Context context);
    }
}
