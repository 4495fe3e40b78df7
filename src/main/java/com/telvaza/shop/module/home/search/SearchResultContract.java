/*
 * Pairs the search results screen with its presenter: the presenter runs a search or a
 * recommendation request and answers through setSearchList or setCommend.
 */
package com.telvaza.shop.module.home.search;

import android.content.Context;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;
import com.telvaza.shop.model.SearchBean;

import java.util.List;

public class SearchResultContract {

    interface View extends BaseView<Presenter> {
        void setSearchList(List<SearchBean> beanList);

        void setCommend(List<String> beanList);
    }

    interface Presenter extends BasePresenter {

        void search(Context context, String searchContent, String storeId);
        void getRecommend(Context context, String storeId);
    }
}
