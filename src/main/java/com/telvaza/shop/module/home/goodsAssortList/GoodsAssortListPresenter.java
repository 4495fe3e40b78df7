/*
 * Loads goods pages and keeps them in one growing list, which it hands to the view after every
 * reply. Page 0 starts a fresh list and later pages append to the current one. Requests go through
 * HttpMethods with a ProgressSubscriber set by setIsShowLoading(false). Replies that arrive after
 * onDestory are ignored.
 */
package com.telvaza.shop.module.home.goodsAssortList;

import android.content.Context;

import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.GoodsListBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsAssortListPresenter implements GoodsAssortListContract.Presenter {


    private GoodsAssortListContract.View mView;
    /**
     * Shared across requests. The same reference is passed to setListData each time, so anything
     * holding it sees later appends.
     */
    private List<GoodsListBean.ListBean> mGoodsList;

    public GoodsAssortListPresenter(GoodsAssortListContract.View mFragment) {
        this.mView = mFragment;
    }

    @Override
    public void onDestory() {
        mView = null;
    }

    @Override
    public void getGoodsList(Context context, String store_id, String cid, int page, int tag, boolean isShowLoading) {
        if (mGoodsList == null) {
            mGoodsList = new ArrayList<>();
        }
        // Example: pages 0 and 1 with 10 items each build a list of 20. Asking for page 0 again
        // swaps in an empty list, so the next reply starts counting from zero.
        if (page == 0) {
            // A new list: the adapter keeps showing the old one until the reply comes.
            mGoodsList = new ArrayList<>();
        }
        SubscriberOnNextListener<GoodsListBean> listener = new SubscriberOnNextListener<GoodsListBean>() {

            @Override
            public void onNext(GoodsListBean goodsListBeen) {
                // The view is gone once onDestory has run.
                if (mView == null) return;
                mGoodsList.addAll(goodsListBeen.getList());
                mView.setListData(mGoodsList);
                // Only an empty page turns load-more off. A page with any items, even a short one,
                // keeps it on.
                if (goodsListBeen.getList().size() < 1) {
                    mView.setLoadMore(false);
                } else {
                    mView.setLoadMore(true);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {
                if (mView != null) mView.onFailure();
            }
        };
        ProgressSubscriber<GoodsListBean> subscriber = new ProgressSubscriber<GoodsListBean>(listener, context);
        subscriber.setIsShowLoading(false);
        // page and tag are sent as decimal strings; for example, page 2 becomes "2".
        HttpMethods.getInstance().getGoodsList(subscriber, store_id, cid, page + "", tag + "");
    }
}
