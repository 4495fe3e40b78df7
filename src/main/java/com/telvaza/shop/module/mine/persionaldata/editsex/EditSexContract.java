/*
 * Pairs the sex screen's view, which is told of success through getSuccessData, with a presenter
 * that saves through setUserSex.
 */
package com.telvaza.shop.module.mine.persionaldata.editsex;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;

public class EditSexContract {

  interface View extends BaseView<Presenter> {
    void getSuccessData();
  }

  interface Presenter extends BasePresenter {
    void setUserSex(String sex);
  }
}
