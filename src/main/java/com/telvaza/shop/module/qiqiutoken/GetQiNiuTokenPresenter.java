/*
 * Gets an upload token from the backend and uploads a local image with the Qiniu Android SDK,
 * reporting each result to the view it was built with. Control runs in a fixed order.
 * getQiNiuToken asks HttpMethods for a token, and its listener passes the token string to the
 * view. The view later calls qiNiuUpload with that token, an image path and a target file name.
 * The completion handler then reports success or failure through the same view field, which
 * onDestory clears.
 */
package com.telvaza.shop.module.qiqiutoken;

import android.content.Context;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.QiNiuTokenModel;

import org.json.JSONObject;

public class GetQiNiuTokenPresenter implements GetQiNiuTokenContract.Presenter {

    private GetQiNiuTokenContract.GetQiNiuView mView;
    private Context context;

    /**
     * The context is kept only to build the ProgressSubscriber for the token request.
     */
    public GetQiNiuTokenPresenter(Context context, GetQiNiuTokenContract.GetQiNiuView view) {
        this.context = context;
        mView = view;
    }

    @Override
    public void getQiNiuToken() {

        //接口回调监听
        SubscriberOnNextListener<QiNiuTokenModel> listener = new SubscriberOnNextListener<QiNiuTokenModel>() {

            @Override//成功
            public void onNext(QiNiuTokenModel newtoken) {
                // The view gets the bare token string, which is what qiNiuUpload expects as its
                // token argument.
                mView.getQiNiuToken(newtoken.getToken());
            }

            @Override//完成
            public void onCompleted() {

            }

            @Override//失败
            public void onFailure(Throwable e) {

            }
        };
        // Both the completion and failure callbacks are empty, so the view hears only about a
        // successful token.
        HttpMethods.getInstance().getQiNiuToken(new ProgressSubscriber<>(listener, context));
    }

    @Override
    public void qiNiuUpload(String imgPath, final String fileName, String token) {
        // With the backend setting (system property shop.base_url) the form upload goes to its /qiniu/upload.
        String base = System.getProperty("shop.base_url");
        UploadManager uploadManager = base == null ? new UploadManager() : new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{base.replaceFirst("^https?://", "") + "/qiniu/upload"})).build());
        // fileName is the object key. The options are no extra params, no mime type, no CRC check,
        // a progress handler that does nothing and no cancellation signal.
        uploadManager.put(imgPath, fileName, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            // The caller's fileName is reported back, not the key returned in the
                            // response.
                            mView.getQiNiuAvatarSuccess(fileName);
                        } else {
                            mView.getQiNiuAvatarFailure();
                        }
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {

                            }
                        }, null));
    }

    /**
     * Drops the view reference so the presenter no longer holds the destroyed view.
     */
    @Override
    public void onDestory() {
        if (mView != null) {
            mView = null;
        }
    }
}
