/*
 * Pairs view and presenter for a paged goods list. getGoodsList requests a page. The view then
 * gets the accumulated list, a load-more flag, or a failure call.
 */
package com.telvaza.shop.module.home.goodsAssortList;

import android.content.Context;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;
import com.telvaza.shop.model.GoodsListBean;

import java.util.List;

public class GoodsAssortListContract {
    interface View extends BaseView<Presenter> {

        void setListData(List<GoodsListBean.ListBean> list);

        void setLoadMore(boolean isLoaded);

        void onFailure();
    }

    interface Presenter extends BasePresenter {
        void getGoodsList(Context context, String store_id, String cid, int page, int tag, boolean isShowLoading);
    }
}
