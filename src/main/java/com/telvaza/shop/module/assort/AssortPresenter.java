/*
 * Loads a page of goods for a store and category and passes the results to the view. Items from
 * all pages collect in one list, which is cleared when page 0 is requested, so the view receives
 * everything loaded so far. Category titles, when present, and the load-more flag come from the
 * same response.
 */
package com.telvaza.shop.module.assort;

import android.content.Context;
import android.support.annotation.Nullable;

import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.GoodsListBean;

import java.util.ArrayList;
import java.util.List;

public class AssortPresenter implements AssortContract.Presenter {
    private AssortContract.View mView;
    /**
     * Shared across requests, handed to the view by reference, and created on first use.
     */
    private List<GoodsListBean.ListBean> mGoodsList;

    public AssortPresenter(AssortContract.View view) {
        this.mView = view;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void getAssortData(final Context context, final String store_id, @Nullable String cid, final int page, int free, boolean isShowLoading) {
        if (mGoodsList == null) {
            mGoodsList = new ArrayList<>();
        }
        // Page 0 drops earlier pages. For example, after pages 0 and 1 returned 10 items each, a
        // refresh starts from an empty list and ends with page 0's 10 items.
        if (page == 0) {
            mGoodsList.clear();
        }
        SubscriberOnNextListener<GoodsListBean> listener = new SubscriberOnNextListener<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsListBeen) {
                if (goodsListBeen.getCategory() != null && goodsListBeen.getCategory().size() > 0) {
                    mView.setTitleList(goodsListBeen.getCategory());
                }
                if (goodsListBeen.getList() != null) {
                    mGoodsList.addAll(goodsListBeen.getList());
                    mView.setListData(mGoodsList);
                }
                // A missing or empty list turns load-more off; any non-empty page, even a short
                // one, keeps it on.
                if (goodsListBeen.getList() == null || goodsListBeen.getList().size() < 1) {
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

            }
        };
        ProgressSubscriber<GoodsListBean> subscriber = new ProgressSubscriber<GoodsListBean>(listener, context);
        subscriber.setIsShowLoading(isShowLoading);
        // page and free are sent as strings, so 2 becomes "2", and isShowLoading controls the
        // subscriber's loading indicator.
        HttpMethods.getInstance().getGoodsList(subscriber, store_id, cid, page + "", free + "");

    }

}
