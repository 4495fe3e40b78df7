/*
 * Sends search and recommendation requests through HttpMethods and forwards each result list to
 * the view. Both requests are wrapped in a ProgressSubscriber built from the caller's context.
 * Only onNext reaches the view; the completion and failure callbacks do nothing here.
 */
package com.telvaza.shop.module.home.search;

import android.content.Context;

import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.SearchBean;

import java.util.List;

public class SearchResultPresenter implements SearchResultContract.Presenter {
    private SearchResultContract.View mView;

    public SearchResultPresenter(SearchResultContract.View view) {
        mView=view;
    }

    /**
     * Keeps no handle on its requests, so nothing is cancelled here.
     */
    @Override
    public void onDestory() {

    }

    @Override
    public void search(Context context, String searchContent, String storeId) {
        SubscriberOnNextListener<List<SearchBean>> listener = new SubscriberOnNextListener<List<SearchBean>>() {
            @Override
            public void onNext(List<SearchBean> beanList) {
                mView.setSearchList(beanList);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        // The listener's onNext hands the result list to setSearchList; the progress subscriber
        // uses the context passed in by the activity.
        HttpMethods.getInstance().search(new ProgressSubscriber<List<SearchBean>>(listener, context), searchContent, storeId);

    }



    @Override
    public void getRecommend(Context context, String storeId) {
        SubscriberOnNextListener<List<String>> listener = new SubscriberOnNextListener<List<String>>() {
            @Override
            public void onNext(List<String> beanList) {
                mView.setCommend(beanList);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        // Same pattern as search, keyed only by store id; results go to setCommend.
        HttpMethods.getInstance().getCommend(new ProgressSubscriber<List<String>>(listener, context),storeId);
    }
}
