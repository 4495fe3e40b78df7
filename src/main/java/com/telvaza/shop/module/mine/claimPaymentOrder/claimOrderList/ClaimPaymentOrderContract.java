/*
 * Pairs the claim-list view callbacks with the presenter request. getClaimPaymentOrderList reports
 * back through getClaimPaymentOrderData on success or onFailure on error.
 */
package com.telvaza.shop.module.mine.claimPaymentOrder.claimOrderList;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;
import com.telvaza.shop.model.ClaimPaymentOrderBean;

import java.util.List;

public class ClaimPaymentOrderContract {

    interface View extends BaseView<Presenter> {
        void getClaimPaymentOrderData(List<ClaimPaymentOrderBean> orderBeanList);

        void onFailure();
    }

    interface Presenter extends BasePresenter {
        void getClaimPaymentOrderList();
    }

}
