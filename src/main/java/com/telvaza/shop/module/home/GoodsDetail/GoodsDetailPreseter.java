/*
 * Drives the goods-detail screen by requesting product data and cart additions through
 * HttpMethods, each wrapped in a ProgressSubscriber for the given context, and pushing the results
 * to the view. A running cart count is seeded from the detail response and raised by one for each
 * successful add. The count is given to the view and also posted on RxBus under "cart_count".
 * Completion and failure callbacks do nothing.
 */
package com.telvaza.shop.module.home.GoodsDetail;

import android.content.Context;
import android.text.TextUtils;

import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.GoodsDetailBean;
import com.telvaza.shop.utils.RxBus;

public class GoodsDetailPreseter implements GoodsDetailContract.Presenter {
    private GoodsDetailContract.View mView;
    /**
     * Meaningful only after getGoodsDetail has succeeded; before that it is 0, so an earlier
     * successful add reports 1.
     */
    private int cartCount;

    public GoodsDetailPreseter(GoodsDetailContract.View view) {
        mView = view;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void getGoodsDetail(Context context, String sku_id, String store_id, String uid) {
        SubscriberOnNextListener<GoodsDetailBean> getGoodsDetailOnNext = new SubscriberOnNextListener<GoodsDetailBean>() {
            @Override
            public void onNext(GoodsDetailBean detailBean) {
                mView.setGoodsDetail(detailBean);
                cartCount = detailBean.getCart_num();
                RxBus.get().post("cart_count", cartCount);
                // A status of "0" reports 1 to checkStock. Otherwise stocks is parsed as a decimal
                // integer and reports 0 when below one: "0" gives checkStock(0), while "5" makes
                // no checkStock call.
                if (TextUtils.equals(detailBean.getStatus(), "0")) {
                    mView.checkStock(1);
                } else {
                    if (Integer.parseInt(detailBean.getStocks()) < 1) {
                        mView.checkStock(0);
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        HttpMethods.getInstance().getGoodsDetail(new ProgressSubscriber<>(getGoodsDetailOnNext, context), sku_id, store_id, uid);
    }

    @Override
    public void addShopCart(Context context, String uid, String sku_id, String store_id) {
        SubscriberOnNextListener<Object> addShopCartOnNext = new SubscriberOnNextListener<Object>() {

            @Override
            public void onNext(Object o) {
                // Counts locally instead of fetching again: with cart_num 2 from the detail, one
                // successful add shows and posts 3.
                cartCount += 1;
                mView.addCartSuccess(cartCount);
                RxBus.get().post("cart_count", cartCount);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        HttpMethods.getInstance().addShopCart(new ProgressSubscriber<>(addShopCartOnNext, context), uid, sku_id, store_id);
    }
}
