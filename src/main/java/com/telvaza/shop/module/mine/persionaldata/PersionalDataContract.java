/*
 * Pairs the presenter call that saves a new avatar URL with the view callback run when that call
 * completes.
 */
package com.telvaza.shop.module.mine.persionaldata;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;

public class PersionalDataContract {

    /**
     * 用户头像上传接口
     */
    interface Presenter extends BasePresenter {
        /**
         * 上传头像
         */
        void upLoadAvatar(String avatarUrl);
    }

    /**
     * getUpLoadAvatarData runs when the upload call completes.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 头像上传完成
         */
        void getUpLoadAvatarData();
    }


}
