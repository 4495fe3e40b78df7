/*
 * Pairs the presenter call that loads a compensation order by id with the view callback that
 * receives the loaded details bean.
 */
package com.telvaza.shop.module.mine.claimPaymentOrder.claimOrderDetails;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;
import com.telvaza.shop.model.ClaimPaymentOrderDetailsBean;

/**
 * @desc：赔付订单明细
 */
public class ClaimPaymentOrderDetailsContract {
    interface Presenter extends BasePresenter {
        void getClaimOrderDetails(String compensate_id);
    }

    interface View extends BaseView<Presenter> {
        void getClaimOrderDetailsData(ClaimPaymentOrderDetailsBean detailsBean);
    }
}
