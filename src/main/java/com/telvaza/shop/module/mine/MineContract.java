/*
 * Pairs the profile screen's view, which receives fetched user data, with a presenter that starts
 * the fetch.
 */
package com.telvaza.shop.module.mine;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;
import com.telvaza.shop.model.MineUserDataBean;

public class MineContract {
    interface View extends BaseView<Presenter> {
        void getMineUserData(MineUserDataBean userDataBean);
    }

    interface Presenter extends BasePresenter {
        void getMineUserData();
    }

}
