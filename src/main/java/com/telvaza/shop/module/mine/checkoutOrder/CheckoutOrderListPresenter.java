/*
 * Fetches the checkout order list for a type over HTTP and forwards the result to the attached
 * view. The user id is read once at construction. Each request wraps a fresh listener in a
 * ProgressSubscriber, and onDestory detaches the view so that responses arriving later are
 * dropped.
 */
package com.telvaza.shop.module.mine.checkoutOrder;

import android.content.Context;

import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.CheckoutOrderListBean;
import com.telvaza.shop.utils.SPUtils;

import java.util.List;

public class CheckoutOrderListPresenter implements CheckoutOrderContract.Presenter{

    private Context context;
    private CheckoutOrderContract.View mView;
    private String uid;

    public CheckoutOrderListPresenter( Context context,  CheckoutOrderContract.View mView) {
        this.context = context;
        this.mView = mView;
        // Read only once, so a later change to the stored uid is not seen by this presenter.
        uid = SPUtils.getInstance().getString("uid");
    }
    @Override
    public void onDestory() {
        if(mView !=null){
            mView = null;
        }
    }

    @Override
    public void getCheckoutOrderList(String type) {

        SubscriberOnNextListener<List<CheckoutOrderListBean>> getListOnNextListener = new SubscriberOnNextListener<List<CheckoutOrderListBean>>() {
            @Override
            public void onNext( List<CheckoutOrderListBean> listBeen) {
                if (mView != null) mView.getCheckoutListData(listBeen);
            }
            @Override
            public void onCompleted() {
            }
            @Override
            public void onFailure( Throwable e) {
                if (mView != null) mView.onFailure();
            }
        };

        // The type is passed through unchanged, such as "0" or "1" from the fragment.
        HttpMethods.getInstance().getCheckoutorderList(new ProgressSubscriber<>(getListOnNextListener, context),uid,type);
    }
}
