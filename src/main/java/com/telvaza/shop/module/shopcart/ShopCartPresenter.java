/*
 * Drives the shop cart screen's network requests and passes their results to its view. Each
 * request wraps a view callback in a SubscriberOnNextListener, gives it to a ProgressSubscriber
 * built on the caller's Context, and starts the call through the HttpMethods singleton. Only
 * onNext reaches the view; the completion and failure callbacks do nothing here. The view passed
 * to the constructor is the only state the three requests share.
 */
package com.telvaza.shop.module.shopcart;

import android.content.Context;

import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.ShopCartBean;

import java.util.List;

public class ShopCartPresenter implements ShopCartContract.Presenter {

    private ShopCartContract.View mView;

    public ShopCartPresenter(ShopCartContract.View view) {
        mView = view;
    }

    @Override
    public void onDestory() {

    }

    /**
     * 获取购物车列表
     */
    @Override
    public void getShopCart(Context context, String uid) {
        SubscriberOnNextListener<List<ShopCartBean>> getShopCartListener = new SubscriberOnNextListener<List<ShopCartBean>>() {
            @Override
            public void onNext(List<ShopCartBean> shopCartBeen) {
                // The list goes to the view exactly as received, with no filtering or sorting
                // here.
                mView.setShopCartList(shopCartBeen);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        // The caller's Context goes to the subscriber, and the request starts only on the
        // HttpMethods call below.
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(getShopCartListener, context);
        HttpMethods.getInstance().getShopCart(progressSubscriber, uid);
    }

    /**
     * 更改商品数量
     */
    @Override
    public void setCartCount(Context context, String uid, String num, String cart_id) {
        SubscriberOnNextListener<Object> setCountListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object object) {
                // The response payload is ignored; its arrival alone tells the view that the count
                // change succeeded.
                mView.setCountSuccess();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(setCountListener, context);
        // num and cart_id are passed on as strings, unchanged and unchecked.
        HttpMethods.getInstance().setCartCount(progressSubscriber, uid, num, cart_id);
    }

    /**
     * 删除购物车商品
     */
    @Override
    public void deleteShopCart(Context context, String uid, String cart_id) {
        SubscriberOnNextListener<Object> deleteListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object object) {
                // As with setCartCount, only the arrival of a response matters; its content is not
                // read.
                mView.deleteSuccess();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(deleteListener, context);
        HttpMethods.getInstance().deleteShopCart(progressSubscriber, uid, cart_id);
    }
}
