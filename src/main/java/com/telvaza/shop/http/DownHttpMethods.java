/*
 * Holds one Retrofit HttpService with a 10-second connect timeout and runs file downloads through
 * it. load calls onStart on the caller's thread and then subscribes. The request and
 * FileCallBack.saveFile run on an io thread. The callback then gets onSuccess and onCompleted on
 * the main thread, or onError if either the request or the save fails.
 */
package com.telvaza.shop.http;

import com.telvaza.shop.common.Constants;
import com.telvaza.shop.utils.FileCallBack;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 文件下载 through HttpService.downFile: the body is saved on an io thread, the callback runs on
 * the main thread (onStart, progress..., onSuccess, onCompleted; or onError).
 */
public class DownHttpMethods {

    /**
     * Only the connect timeout is set; reads and writes keep OkHttp's defaults.
     */
    private static final int DEFAULT_TIMEOUT = 10;
    private HttpService service;

    private DownHttpMethods() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        service = new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(Constants.BASE_URL)
                .build()
                .create(HttpService.class);
    }

    /**
     * INSTANCE is built on the first getInstance call, and the JVM initialises the holder class
     * once even when calls come at the same time.
     */
    private static class SingletonHolder {
        private static final DownHttpMethods INSTANCE = new DownHttpMethods();
    }

    public static DownHttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void load(String url, final FileCallBack<ResponseBody> callBack) {
        // Runs on the calling thread before any network work starts.
        callBack.onStart();
        service.downFile(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody body) {
                        try {
                            // The body is written here on the io thread, so the file is saved
                            // before onNext reaches the main thread.
                            callBack.saveFile(body);
                        } catch (IOException e) {
                            // Wraps the checked IOException so that RxJava sends it to onError.
                            throw Exceptions.propagate(e);
                        }
                        return body;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        callBack.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        callBack.onSuccess(body);
                    }
                });
    }
}
