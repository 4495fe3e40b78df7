/*
 * Pairs the nickname screen's view, which is told of success through getSuccessData, with a
 * presenter that saves through savaNickName.
 */
package com.telvaza.shop.module.mine.persionaldata.editnickname;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;

public class EditNickNameContract {

  interface View extends BaseView<Presenter> {
    void getSuccessData();
  }

  interface Presenter extends BasePresenter {
    void savaNickName(String nickName);
  }
}
