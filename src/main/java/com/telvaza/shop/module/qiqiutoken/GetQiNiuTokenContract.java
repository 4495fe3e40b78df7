/*
 * Declares the two sides of the token-and-upload flow. The presenter fetches an upload token, the
 * view receives it and hands it back for the upload, and the upload then reports success or
 * failure.
 */
package com.telvaza.shop.module.qiqiutoken;

import com.telvaza.shop.base.BasePresenter;

public class GetQiNiuTokenContract {

    /**
     * MVP view接口
     */
    public interface GetQiNiuView {

        void getQiNiuToken(String token);

        void getQiNiuAvatarSuccess(String fileName);

        void getQiNiuAvatarFailure();
    }

    /**
     * MVP presenter接口
     */
    public interface Presenter extends BasePresenter {

        void getQiNiuToken();

        void qiNiuUpload(String imgPath,String fileName,String token);
    }
}
