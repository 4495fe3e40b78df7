/*
 * Pairs the category screen's presenter, which fetches goods by store, category and page, with the
 * view callbacks it drives: category titles, the goods list and whether more pages can load.
 */
package com.telvaza.shop.module.assort;

import android.content.Context;
import android.support.annotation.Nullable;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;
import com.telvaza.shop.model.GoodsListBean;

import java.util.List;

public class AssortContract {

    interface Presenter extends BasePresenter {

        void getAssortData(Context context, String store_id, @Nullable String cid, int page, int free, boolean isShowLoading);
    }

    interface View extends BaseView<Presenter> {


        void setTitleList(List<GoodsListBean.CategoryBean> titleList);

        void setListData(List<GoodsListBean.ListBean> beanList);

        void setLoadMore(boolean isLoad);
    }
}
