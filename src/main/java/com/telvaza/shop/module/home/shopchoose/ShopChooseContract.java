/*
 * Pairs the shop-choose view and presenter: the presenter is handed a context and an AMap through
 * initLocation, and the view takes either a list of shops or a no-shop state.
 */
package com.telvaza.shop.module.home.shopchoose;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;
import com.telvaza.shop.model.ShopChooseBean;

import java.util.List;

public class ShopChooseContract {
    interface View extends BaseView<Presenter> {
        void setShopList(List<ShopChooseBean.DataBean> shopList);

        void setNoShopView();
    }

    interface Presenter extends BasePresenter {

        void initLocation(Context context,AMap aMap);
    }
}
