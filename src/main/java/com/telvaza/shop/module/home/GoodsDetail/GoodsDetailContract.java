/*
 * Declares the two sides of the goods-detail screen: the presenter fetches a product and adds it
 * to the cart, and the view receives the product, the new cart count and its stock state.
 */
package com.telvaza.shop.module.home.GoodsDetail;

import android.content.Context;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;
import com.telvaza.shop.model.GoodsDetailBean;

public class GoodsDetailContract {
    interface View extends BaseView<Presenter> {
        void setGoodsDetail(GoodsDetailBean data);

        void canAddCart(boolean can);

        void addCartSuccess(int cartCount);

        /**
         * Receives 1 when the product's status is "0" and 0 when its stock is below one, as
         * GoodsDetailPreseter calls it.
         */
        void checkStock(int status);
    }

    interface Presenter extends BasePresenter {
        void getGoodsDetail(Context context, String sku_id, String store_id, String uid);
        void addShopCart(Context context,String uid,String sku_id,String store_id);
    }
}
