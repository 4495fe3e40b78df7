/*
 * Gets one location fix from the AMap location client, asks the server for the shops in that city,
 * and shows them on the map and through the view. initLocation starts the fix, and its listener
 * calls getShopList. The reply either asks the view for the no-shop state or calls setUpMap, and
 * it passes any non-empty list to setShopList. The fields aMap, latlng and mShopList are shared by
 * these callbacks, and the camera listener redraws markers from them. onDestory releases the
 * client and the map and sets every held reference to null.
 */
package com.telvaza.shop.module.home.shopchoose;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.telvaza.shop.R;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.ShopChooseBean;

import java.util.List;

public class ShopChoosePresenter implements ShopChooseContract.Presenter {
    /**
     * Set by initLocation; setUpMap and the camera listener draw on it, and onDestory clears it
     * and sets it to null.
     */
    private AMap aMap;
    /**
     * User's position from the last successful fix; while it is null, getShopList never shows the
     * no-shop view and setUpMap skips the camera move.
     */
    private LatLng latlng;
    private ShopChooseContract.View mView;
    //声明mlocationClient对象 (可以获取用户当前所在地址信息)
    private AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationListener mAMapLocationListener;
    private AMap.OnCameraChangeListener mOnCameraChangeListener;
    /**
     * Latest server list; the camera listener places one marker for each entry.
     */
    private List<ShopChooseBean.DataBean> mShopList;
    /**
     * Kept from the constructor rather than taken from initLocation's argument; it hosts the
     * request's progress dialog.
     */
    private Context mContext;

    public ShopChoosePresenter(ShopChooseContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void initLocation(Context context,AMap aMap) {
        this.aMap=aMap;
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //初始化定位
        mlocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        if (mAMapLocationListener == null) {
            // The listener is built, attached and started only while mAMapLocationListener is
            // still null.
            mAMapLocationListener = new AMapLocationListener() {//异步获取定位结果
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // A null result, or a listener already cleared by onDestory, sends no request,
                    // though stopLocation below still runs.
                    if (mAMapLocationListener != null && aMapLocation != null) {
                        // Error code 0 is a successful fix; any other code asks for shops with an
                        // empty city code and leaves latlng unchanged.
                        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                            //城市编码
                            if (TextUtils.isEmpty(aMapLocation.getCityCode())) {
                                getShopList(mContext,"");
                            } else {
                                getShopList(mContext, aMapLocation.getCityCode());
                            }
                            latlng=new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                        } else {
                            //定位失败
                            getShopList(mContext,"");
                        }
                    }
                    // Stops the client after the first callback, whatever its outcome.
                    mlocationClient.stopLocation();
                }
            };

            mlocationClient.setLocationListener(mAMapLocationListener);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 30000 ms gives a 30 s network timeout; the 2000 ms interval concerns repeated fixes,
            // which setOnceLocation(true) asks not to make.
            mLocationOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
            mLocationOption.setInterval(2000);//可选，设置定位间隔
            mLocationOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
            mLocationOption.setOnceLocation(true);//可选，设置是否单次定位
            mLocationOption.setOnceLocationLatest(true);//可选，设置是否等待wifi刷新
            //启动定位
            mlocationClient.startLocation();
        }
    }

    /**
     * Sends the city code, which may be empty, through HttpMethods with a ProgressSubscriber on
     * mContext; the result arrives in onNext.
     */
    private void getShopList(Context context, String city_code) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<ShopChooseBean>() {
            @Override
            public void onNext(ShopChooseBean shopChooseBeen) {
                // onDestory has let go of the view and the map when the screen closed first.
                if (mView == null) return;
                mShopList = shopChooseBeen.getData();
                // Trace: is_data 0 after a successful fix shows the no-shop view and skips the
                // map; is_data 0 after a failed fix (latlng null) still goes to setUpMap, as does
                // any non-zero is_data.
                if(shopChooseBeen.getIs_data()==0&&latlng!=null){
                    mView.setNoShopView(); //如果没有门店，并且是定位成功了
                }else{
                    setUpMap();
                }
                // The view's list is replaced only when at least one shop came back.
                if (shopChooseBeen!=null&&shopChooseBeen.getData().size() > 0) {
                    mView.setShopList(shopChooseBeen.getData());
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onCompleted() {
            }
        };
        //获取门店信息
        HttpMethods.getInstance().getShopList(new ProgressSubscriber<ShopChooseBean>(onNextListener, mContext), city_code);

    }


    /**
     * Turns on the my-location button and layer and registers one shared camera listener. If a fix
     * exists, it moves the camera there at zoom level 12. Markers are drawn only when a camera
     * move finishes.
     */
    public void setUpMap() {
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        //加载地图是就去添加抓取到的位置请求
        if (mOnCameraChangeListener == null) {
            mOnCameraChangeListener = new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // Nothing is drawn until a shop list has arrived.
                    if (mShopList != null) {
                        // Each finished move draws the whole set again, so the earlier one goes first.
                        aMap.clear();
                        for (ShopChooseBean.DataBean dataBean : mShopList) {
                            // Coordinates arrive as strings; Double.parseDouble turns "31.2" into
                            // 31.2 and throws NumberFormatException for text that is not a number.
                            LatLng storeLatLng = new LatLng(Double.parseDouble(dataBean.getLatitude()), Double.parseDouble(dataBean.getLongitude()));
                            addMarkersToMap(storeLatLng);
                        }
                        if (latlng!=null){
                            // The user's own position gets the gps_point icon and is added after
                            // all shop markers.
                            MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point)).position(latlng).draggable(false);
                            aMap.addMarker(markerOption);
                        }
                    }
                }
            };
        }
        aMap.setOnCameraChangeListener(mOnCameraChangeListener);
        if (latlng != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 12));
        }
    }




    private void addMarkersToMap(LatLng mlatLng) {
        // Each shop gets a fixed, non-draggable marker with the ic_map icon.
        MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map)).position(mlatLng).draggable(false);
        aMap.addMarker(markerOption);
    }

    public void render(Marker marker, View view) {
    }

    @Override
    public void onDestory() {
        if (mlocationClient != null) {
            mlocationClient.unRegisterLocationListener(mAMapLocationListener);// 移除定位监听函数
            mlocationClient.onDestroy();// 销毁定位客户端
            mlocationClient = null;
        }
        if (mAMapLocationListener != null) {
            mAMapLocationListener = null;
        }
        if (mOnCameraChangeListener != null) {
            mOnCameraChangeListener = null;
        }
        if (mLocationOption != null) {
            mLocationOption = null;
        }
        if (aMap != null) {

            List<Marker> markers = aMap.getMapScreenMarkers();
            for (Marker marker : markers) {
                marker.destroy();
            }
            aMap.clear();
            aMap = null;
        }
        if (mView != null) {
            mView = null;

        }

        if (mContext != null) {
            mContext=null;
        }
    }
}
