/*
 * Drives the home screen. It shows cached home data or fetches it, takes one device location to
 * fetch the data again with coordinates, checks for an app update, and downloads the update
 * package. Results go to the HomeContract.View, which onDestory sets to null, so the response
 * callbacks check for null before use. Each successful home response overwrites the home_cache
 * entry in SPUtils, so the next start shows the last data received.
 */
package com.telvaza.shop.module.home;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.telvaza.shop.base.BaseApplication;
import com.telvaza.shop.http.DownHttpMethods;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.AppUndataBean;
import com.telvaza.shop.model.HomeData;
import com.telvaza.shop.utils.FileCallBack;
import com.telvaza.shop.utils.SPUtils;

import java.io.File;

import okhttp3.ResponseBody;

public class HomePresenter implements HomeContract.Presenter{

    private HomeContract.View mHomeView;
    /**
     * Starts as an empty HomeData and is replaced only by the parsed cache; network responses go
     * to the view without updating this field.
     */
    private HomeData mHomeData = new HomeData();

    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient = null;
    //声明mAMapLocationListener监听器
    private AMapLocationListener mAMapLocationListener = null;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;
    //经度
    private String mLong;
    //纬度
    private String mLatu;

    public HomePresenter(HomeContract.View homeview) {
        mHomeView = homeview;
    }

    @Override
    public void onDestory() {
        //先停止定位
        if (mlocationClient != null) {
            // The listener is removed before the client is destroyed, so no late location result
            // reaches a presenter whose view is about to be cleared.
            mlocationClient.unRegisterLocationListener(mAMapLocationListener);
            mlocationClient.onDestroy();//销毁定位客户端
            mlocationClient = null;
        }
        if (mAMapLocationListener != null) {
            mAMapLocationListener = null;
        }
        if (mHomeView != null) {
            mHomeView = null;
        }
    }

    @Override
    public void initData(Context context) {
        String homeCache = SPUtils.getInstance().getString("home_cache");
        if (TextUtils.isEmpty(homeCache)) {
            getHomeData(context,SPUtils.getInstance().getString("uid"),null,null);
        } else {
            Gson gson = new Gson();
            // The cache holds the Gson form of an earlier response. Coordinates are passed as
            // empty strings because the cache does not store them.
            mHomeData = gson.fromJson(homeCache,HomeData.class);
            mHomeView.initData(mHomeData,"","");
        }
        // Runs in both branches, after the cached data is shown or the request is started.
        mHomeView.requestPermission();
    }

    @Override
    public void initLocation(final Context context) {
        // A new client and a new option object are made on every call. The listener is set and
        // location started only when no listener exists. Because the listener is nulled after a
        // result, a later call can start a new request.
        mLocationOption = new AMapLocationClientOption();
        //初始化定位
        mlocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        if (mAMapLocationListener == null) {
            mAMapLocationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // The nulled listener field acts as a one-shot guard. After the first result
                    // is handled, any further updates from the 2000 ms interval are ignored.
                    if (mAMapLocationListener != null && aMapLocation != null) {
                        if (aMapLocation != null
                                && aMapLocation.getErrorCode() == 0) {
                            // On error code 0 the coordinates become strings by concatenation, for
                            // example 116.39 becomes "116.39". Any nonzero code shows the location
                            // dialog instead.
                            getHomeData(context,SPUtils.getInstance().getString("uid"),""+aMapLocation.getLongitude(),""+aMapLocation.getLatitude());
                            mAMapLocationListener = null;
                        } else {
                            mHomeView.showLocationDialog();
                            mAMapLocationListener = null;
                        }
                        //停止定位
                        if (mlocationClient != null) {
                            // Location is set to repeat below, so the client is stopped and
                            // destroyed here after the first result.
                            mlocationClient.stopLocation();
                            mlocationClient.onDestroy();
                        }
                        mlocationClient = null;
                    }
                }
            };

            mlocationClient.setLocationListener(mAMapLocationListener);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否返回地址信息（默认返回地址信息）
            mLocationOption.setNeedAddress(true);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);

            //设置联网超时时间,单位毫秒
            mLocationOption.setHttpTimeOut(30000);
            //设置定位间隔,单位毫秒,默认为2000ms
            mLocationOption.setInterval(2000);
            //设置是否需要显示地址信息
            mLocationOption.setNeedAddress(true);
            //设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(false);
            //设置是否获取最近3s内精度最高的一次定位结果
            mLocationOption.setOnceLocationLatest(false);
            //启动定位
            mlocationClient.startLocation();
        }
    }

    @Override
    public void getHomeData(final Context context, String uid, final String longitude, final String latitude) {
        SubscriberOnNextListener<HomeData> mHomeDtaOnNext = new SubscriberOnNextListener<HomeData>() {
            @Override
            public void onNext(HomeData dataResult) {
                if (dataResult != null){
                        // Even when the view is already gone, the cache is still written so the
                        // next start uses this data.
                        if (mHomeView != null) mHomeView.initData(dataResult,longitude,latitude);
                        Gson gson = new Gson();
                        String cacheJson = gson.toJson(dataResult);
                        SPUtils.getInstance().put("home_cache",cacheJson);
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onCompleted() {
            }
        };
        HttpMethods.getInstance().getHomeDta(new ProgressSubscriber<HomeData>(mHomeDtaOnNext,context),uid,longitude,latitude);
    }

    @Override
    public void checkUpdata(Context context,String versionCode) {
        //请求服务器版本信息
        SubscriberOnNextListener<AppUndataBean> appUndataOnNext = new SubscriberOnNextListener<AppUndataBean>() {
            @Override
            public void onNext(AppUndataBean update) {
                if (mHomeView == null) return;
                // Status 1 and status 2 both open the update dialog with the status passed
                // through; any other status shows nothing.
                if (update.getStatus() == 1){
                    mHomeView.showUpdataDialog(1,update.getContent(),update.getUrl());
                }else if (update.getStatus() == 2) {
                    mHomeView.showUpdataDialog(2,update.getContent(),update.getUrl());
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onCompleted() {
            }
        };
        HttpMethods.getInstance().appUpdata(new ProgressSubscriber<AppUndataBean>(appUndataOnNext,context),versionCode);
    }

    @Override
    public void load(String url) {
        // The app's own folder: other apps cannot swap the package before it is installed.
        final String fileStoreDir = BaseApplication.getContext().getExternalFilesDir(null).getAbsolutePath();
        // The same folder and file name are used below to find the finished file, so the two must
        // stay in step.
        FileCallBack<ResponseBody> downLoadCallBack = new FileCallBack<ResponseBody>(fileStoreDir, "tangshop.apk") {

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(ResponseBody t) {
                //返回下载文件成功
                if (mHomeView == null) return;
                File file = new File(fileStoreDir, "tangshop.apk");
                // A file of fewer than 10 bytes counts as a failed download and is reported with a
                // toast instead of being installed.
                if (file != null && file.exists() && file.length() >= 10) {
                    //安装
                    mHomeView.installApk(fileStoreDir, "tangshop.apk");
                } else {
                    mHomeView.toast("下载错误，请检查权限和网络后重试");
                }
            }

            @Override
            public void progress(long progress, long total) {
                //更新主界面
                if (mHomeView != null) mHomeView.update(total, progress);
            }

            @Override
            public void onStart() {
                mHomeView.showLoading();
            }

            @Override
            public void onCompleted() {
                if (mHomeView != null) mHomeView.hideLoading();
            }
        };
        DownHttpMethods.getInstance().load(url,downLoadCallBack);
    }

}
