/*
 * Pairs the in-use goods view callbacks with the presenter request. getInUseGoodsList reports back
 * through getInUseGoodsListData on success or onFailure on error.
 */
package com.telvaza.shop.module.mine.myGoodsList;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;
import com.telvaza.shop.model.InUseGoodsListBean;

import java.util.List;

public class MyGoodsListContract {

    interface View extends BaseView<Presenter> {
        void getInUseGoodsListData(List<InUseGoodsListBean> inUseGoodsListBean);

        void onFailure();
    }

    interface Presenter extends BasePresenter {
        void getInUseGoodsList();
    }

}
