/*
 * Builds one shared Retrofit client and wraps each backend call in a method that takes an RxJava
 * Subscriber. Every call follows one path: the HttpService observable is mapped through
 * HttpResultFunc, which unwraps the data part or throws ApiException for any non-200 code.
 * toSubscribe then runs the request on the IO scheduler and delivers results on the Android main
 * thread. An application interceptor adds token, device and platform headers to every request, and
 * a network interceptor logs each exchange as one block with the token masked. Calling a method
 * starts the request at once, and the caller's Subscriber gets onNext with the data or onError.
 */
package com.telvaza.shop.http;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.telvaza.shop.common.Constants;
import com.telvaza.shop.model.ALiBean;
import com.telvaza.shop.model.AppUndataBean;
import com.telvaza.shop.model.CheckoutOrderListBean;
import com.telvaza.shop.model.ClaimPaymentOrderBean;
import com.telvaza.shop.model.ClaimPaymentOrderDetailsBean;
import com.telvaza.shop.model.GoodsDetailBean;
import com.telvaza.shop.model.GoodsListBean;
import com.telvaza.shop.model.HomeData;
import com.telvaza.shop.model.InUseGoodsListBean;
import com.telvaza.shop.model.MineUserDataBean;
import com.telvaza.shop.model.OrderDetailBean;
import com.telvaza.shop.model.OrderInfo;
import com.telvaza.shop.model.QiNiuTokenModel;
import com.telvaza.shop.model.SearchBean;
import com.telvaza.shop.model.ShopCartBean;
import com.telvaza.shop.model.ShopChooseBean;
import com.telvaza.shop.model.SumbitOrderBean;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.model.WXBean;
import com.telvaza.shop.utils.LogUtils;
import com.telvaza.shop.utils.SPUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Field;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 *  Retrofit+Rxjava
 */

public class HttpMethods {

    //retrofit
    private Retrofit retrofit;
    //相当于Retrofit的请求接口
    private HttpService httpService;
    //构造方法私有
    private HttpMethods() {
        // The OkHttp client is configured in full before Retrofit is built from it: header
        // interceptor, a connect timeout of DEFAULT_TIMEOUT (10) seconds, then logging.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added as an application interceptor, so it runs before the network interceptor added
        // below, and the logger therefore sees the added headers.
        setOkhttpHeaders(builder);
        //手动创建一个OkHttpClient并设置超时时间
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // loggingInterceptor is an instance field initializer, which Java runs before this
        // constructor body, so it is already built here even though it is declared further down.
        // BODY level logs both headers and bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addNetworkInterceptor(loggingInterceptor);
        // Responses go through ResponseConvertFactory and calls are adapted to RxJava Observables.
        // BASE_URL is fixed when this singleton is built.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ResponseConvertFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(Constants.BASE_URL)
                .build();
        // Retrofit builds the HttpService implementation from the interface's annotations, and
        // every public method below calls through this one instance.
        httpService = retrofit.create(HttpService.class);
    }
    private void setOkhttpHeaders(OkHttpClient.Builder builder) {
        //主动设置head
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Token and device id are read from SPUtils on each request, so a login or logout
                // takes effect for the next call without rebuilding the client. TextUtils.isEmpty
                // is true for null too, so a missing value becomes an empty string; OkHttp rejects
                // a null header value.
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("token", TextUtils.isEmpty(SPUtils.getInstance().getString(Constants.TOKEN)) ? "" : SPUtils.getInstance().getString(Constants.TOKEN))
                        .addHeader("device", TextUtils.isEmpty(SPUtils.getInstance().getString(Constants.IEMI)) ? "" : SPUtils.getInstance().getString(Constants.IEMI))
                       .addHeader("platform", "1")
                        .build();
                // Passes the rewritten request down the chain; the original request object is left
                // unchanged.
                return chain.proceed(request);
            }
        });
    }

    //在访问HttpMethods时创建单例
    private static class SingletonHolder {
        /**
         * The holder class is initialized only on the first getInstance() call, and JVM class
         * initialization runs once, so concurrent first callers still share one HttpMethods.
         */
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    //获取单例
    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }
    //http请求打印的log
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        // One buffer for the whole client: lines from a request and its response are gathered here
        // and printed together.
        private StringBuilder mMessage = new StringBuilder();

        @Override
        public void log(String message) {
            // 请求或者响应开始
            if (message.startsWith("--> POST")) {
                // A POST request line starts a new block, dropping whatever was gathered before.
                mMessage.setLength(0);
            }
            // 不在日志中输出登录token
            if (message.startsWith("token:")) {
                // The header added by the interceptor above is named token, so its log line starts
                // with token: and is replaced whole.
                message = "token: ██";
            }
            // 以{}或者[]形式的说明是响应结果的json数据，需要进行格式化
            if ((message.startsWith("{") && message.endsWith("}"))
                    || (message.startsWith("[") && message.endsWith("]"))) {
                // A line that begins and ends with matching braces or brackets is taken as a JSON
                // body, for example {"code":200}, and is decoded and pretty-printed before
                // buffering. A header line such as platform: 1 is kept as is.
                message =LogUtils.formatHttpJson(LogUtils.decodeUnicode(message));
            }
            mMessage.append(message.concat("\n"));
            // 响应结束，打印整条日志
            if (message.startsWith("<-- END HTTP")) {
                // The response end line closes the block, and the whole exchange is logged as one
                // entry.
                LogUtils.i(mMessage.toString());
            }
        }
    });
    //设置OKhttp请求超时时间
    private   static final int DEFAULT_TIMEOUT = 10;
    //设置Retrofit请求主地址
    public  final static String BASE_URL = Constants.BASE_URL;

    /**
     * 在Rxjava的观察者模式中，手动新建实现接口的是Subscriber（订阅者）
     * 用来处理Observable(被观察者)发送的数据
     *
     */
    /**
     * 统一线程处理
     *
     * @param <T>   指定的泛型类型
     */
    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> s) {
        // subscribeOn puts the network call on the IO pool. observeOn moves onNext, onError and
        // onCompleted to the main thread, so the subscriber may touch views. unsubscribeOn keeps
        // cancellation of the call off the main thread. Subscribing here starts the request at
        // once.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);

    }

    /**
     * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
     *
     * @param <T> Subscriber真正需要的数据类型，也就是Data部分的数据类型
     */
    private class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

        @Override
        public T call(HttpResult<T> httpResult) {
            // 401 and 410 are checked before the generic branch, so the exception message is the
            // code itself, for example "401", letting onError tell these cases apart from a server
            // message.
            if (httpResult.getCode() == 401 ) {
                throw new ApiException(httpResult.getCode() + "");
            }  else if (httpResult.getCode() == 410) {
                throw new ApiException(httpResult.getCode() + "");
            }else if (httpResult.getCode() != 200) {
                // Any other non-200 code throws with the server's msg text; for example, code 500
                // with msg x reaches onError as ApiException("x"). Throwing inside map ends the
                // stream with onError.
                throw new ApiException(httpResult.getMsg());
            }
            // Only a 200 reply reaches here, and the subscriber receives the data part, not the
            // wrapper.
            return httpResult.getData();

        }
    }

    /**
     * 用于获取验证码
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void getSms(Subscriber<Object> subscriber, String mobile, int type) {
        // Data is typed as Object and not converted further; mobile and type go to the service
        // unchanged.
        Observable<Object> observable = httpService.getSms(mobile, type)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);

    }

    /**
     * 用于注册
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void register(Subscriber<Object> subscriber, String mobile, String verify, int type) {
        // Same path as getSms; the verification code travels with mobile and type.
        Observable<Object> observable = httpService.register(mobile, verify, type)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);

    }

    /**
     * 用于设置密码
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void setPassword(Subscriber<UserInfo> subscriber, String mobile, String password) {
        // On success, onNext receives the UserInfo from the reply's data part.
        Observable<UserInfo> observable = httpService.setPassword(mobile, password)
                .map(new HttpResultFunc<UserInfo>());
        toSubscribe(observable, subscriber);

    }

    /**
     * 用于快捷登录
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void quickLogin(Subscriber<UserInfo> subscriber, String mobile, String verify) {
        // Login by mobile and verification code. A 401 or 410 reply arrives as ApiException with
        // that code as its message.
        Observable<UserInfo> observable = httpService.quickLogin(mobile, verify)
                .map(new HttpResultFunc<UserInfo>());
        toSubscribe(observable, subscriber);

    }

    /**
     * 用于密码登录
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void pswLogin(Subscriber<UserInfo> subscriber, String mobile, String password) {
        // Password login, with the same UserInfo result and error mapping as quickLogin.
        Observable<UserInfo> observable = httpService.pswLogin(mobile, password)
                .map(new HttpResultFunc<UserInfo>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于第三方登录
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void thirdLogin(Subscriber<UserInfo> subscriber, String third_id, int type) {
        // third_id and type are forwarded as given, and the result is UserInfo.
        Observable<UserInfo> observable = httpService.thirdLogin(third_id, type)
                .map(new HttpResultFunc<UserInfo>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于第三方登录绑定手机号
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void bindPhone(Subscriber<UserInfo> subscriber, String third_id, int type, String mobile, String verify) {
        // Sends third_id and type together with mobile and verify in one request.
        Observable<UserInfo> observable = httpService.bindPhone(third_id, type, mobile, verify)
                .map(new HttpResultFunc<UserInfo>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于首页数据
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void getHomeDta(Subscriber<HomeData> subscriber,@Nullable String uid,@Nullable String longitude,@Nullable String latitude) {
        // uid, longitude and latitude are all @Nullable here and are passed to the service as
        // given, so this method accepts null for each.
        Observable<HomeData> observable = httpService.getHomeDta(uid,longitude,latitude)
                .map(new HttpResultFunc<HomeData>());
        toSubscribe(observable, subscriber);

    }

    /**
     * 用于门店列表
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void getShopList(Subscriber<ShopChooseBean> subscriber, String city_code) {
        // city_code is forwarded as given, and onNext receives a ShopChooseBean.
        Observable<ShopChooseBean> observable = httpService.getShopList(city_code)
                .map(new HttpResultFunc<ShopChooseBean>());
        toSubscribe(observable, subscriber);

    }

    /**
     * 用于商品列表
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void getGoodsList(Subscriber<GoodsListBean> subscriber, String store_id,@Nullable String cid,String page,
                             @Field("free") String free) {
        // page is a String here and cid may be null. store_id, cid, page and free are forwarded in
        // that order.
        Observable<GoodsListBean> observable = httpService.getGoodsList(store_id,cid,page,free)
                .map(new HttpResultFunc<GoodsListBean>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于商品详情
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void getGoodsDetail(Subscriber<GoodsDetailBean> subscriber, String sku_id, String store_id, String uid) {
        // sku_id, store_id and uid are forwarded in that order, and the reply's data becomes a
        // GoodsDetailBean.
        Observable<GoodsDetailBean> observable = httpService.getGoodsDetail(sku_id, store_id, uid)
                .map(new HttpResultFunc<GoodsDetailBean>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于修改手机号
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void changePhoneNumber(Subscriber<UserInfo> subscriber, String uid, String mobile, String verify) {
        // Delegates to the service's changePhoneNumberData; the result is the reply's UserInfo
        // data part.
        Observable<UserInfo> observable = httpService.changePhoneNumberData(uid, mobile, verify)
                .map(new HttpResultFunc<UserInfo>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于用户个人信息
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void getUserinfo(Subscriber<MineUserDataBean> subscriber, String uid) {
        // The result is MineUserDataBean, not UserInfo, and the service method is getUserInfo.
        Observable<MineUserDataBean> observable = httpService.getUserInfo(uid)
                .map(new HttpResultFunc<MineUserDataBean>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于用户头像
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void setUserAvatar(Subscriber<UserInfo> subscriber, String uid, String pic) {
        // pic is forwarded as given, and the reply's data becomes a UserInfo.
        Observable<UserInfo> observable = httpService.setUserAvatar(uid, pic)
                .map(new HttpResultFunc<UserInfo>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于设置昵称
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void setUserNickName(Subscriber<UserInfo> subscriber, String uid, String nickname) {
        // Same shape as setUserAvatar, with nickname in place of pic.
        Observable<UserInfo> observable = httpService.setUserNickName(uid, nickname)
                .map(new HttpResultFunc<UserInfo>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于设置性别
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void setUserSex(Subscriber<UserInfo> subscriber, String uid, String sex) {
        // sex is sent as a String, not a number.
        Observable<UserInfo> observable = httpService.setUserSex(uid, sex)
                .map(new HttpResultFunc<UserInfo>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于七牛云token
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void getQiNiuToken(Subscriber<QiNiuTokenModel> subscriber) {
        // Takes no request parameters, but the token and device headers still go with it.
        Observable<QiNiuTokenModel> observable = httpService.getQiNiuToken()
                .map(new HttpResultFunc<QiNiuTokenModel>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于添加购物车
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void addShopCart(Subscriber<Object> subscriber, String uid, String sku_id, String store_id) {
        // Data is typed as Object; uid, sku_id and store_id go in that order.
        Observable<Object> observable = httpService.addShopCart(uid, sku_id, store_id)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于获取购物车
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void getShopCart(Subscriber<List<ShopCartBean>> subscriber, String uid) {
        // onNext receives the whole cart as one List, not item by item.
        Observable<List<ShopCartBean>> observable = httpService.getShopCart(uid)
                .map(new HttpResultFunc<List<ShopCartBean>>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于设置购物车
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void setCartCount(Subscriber<Object> subscriber, String uid, String num , String cart_id) {
        // num is a String, and the parameter order is uid, num, cart_id.
        Observable<Object> observable = httpService.setCartCount(uid, num, cart_id)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于删除购物车
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void deleteShopCart(Subscriber<Object> subscriber, String uid, String cart_id) {
        // Sends uid and cart_id; data is typed as Object.
        Observable<Object> observable = httpService.deleteShopCart(uid, cart_id)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);

    }

    /**
     * 用于提交订单
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void sumbitOrder(Subscriber<SumbitOrderBean> subscriber, String uid, String order) {
        // The whole order is passed as a single String, and onNext receives a SumbitOrderBean.
        Observable<SumbitOrderBean> observable = httpService.sumbitOrder(uid, order)
                .map(new HttpResultFunc<SumbitOrderBean>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于支付宝
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void aliPay(Subscriber<ALiBean> subscriber, String num, String price, int type,@Nullable String order_id, String uid) {
        // The parameter order is num, price, type, order_id, uid, with uid last; order_id may be
        // null.
        Observable<ALiBean> observable = httpService.aliPay(num, price, type, order_id,uid)
                .map(new HttpResultFunc<ALiBean>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于微信
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void wxPay(Subscriber<WXBean> subscriber, String num, String price, int type,@Nullable String order_id, String uid) {
        // Same parameters and order as aliPay, and the result is a WXBean.
        Observable<WXBean> observable = httpService.wxPay(num, price, type, order_id,uid)
                .map(new HttpResultFunc<WXBean>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于实名认证
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void realAuth(Subscriber<UserInfo> subscriber, String uid,String name, String card) {
        // name and card are forwarded with uid, and the result is UserInfo.
        Observable<UserInfo> observable = httpService.realAuth(uid, name, card)
                .map(new HttpResultFunc<UserInfo>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于订单列表
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void getOrdetList(Subscriber<List<OrderInfo>> subscriber, String uid, String type,int page) {
        // type is a String but page is an int; the service method is getOrderList.
        Observable<List<OrderInfo>> observable = httpService.getOrderList(uid, type,page)
                .map(new HttpResultFunc<List<OrderInfo>>());
        toSubscribe(observable, subscriber);

    }

    /**
     * 用于使用中设备列表
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void getInUseGoodsList(Subscriber<List<InUseGoodsListBean>> subscriber, String uid) {
        // Only uid is sent, and onNext receives one List of InUseGoodsListBean.
        Observable<List<InUseGoodsListBean>> observable = httpService.getInUseGoodsList(uid)
                .map(new HttpResultFunc<List<InUseGoodsListBean>>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于补偿赔付单列表
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void getClaimPaymentOrderList(Subscriber<List<ClaimPaymentOrderBean>> subscriber, String uid) {
        // Same shape as getInUseGoodsList, returning ClaimPaymentOrderBean items.
        Observable<List<ClaimPaymentOrderBean>> observable = httpService.getClaimPaymentOrderList(uid)
                .map(new HttpResultFunc<List<ClaimPaymentOrderBean>>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于补偿赔付单详情
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void getClaimPaymentOrderDetails(Subscriber<ClaimPaymentOrderDetailsBean> subscriber, String uid, String compensate_id) {
        // compensate_id selects one entry, and the result is a single
        // ClaimPaymentOrderDetailsBean.
        Observable<ClaimPaymentOrderDetailsBean> observable = httpService.getClaimPaymentOrderDetails(uid, compensate_id)
                .map(new HttpResultFunc<ClaimPaymentOrderDetailsBean>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于搜索
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void search(Subscriber<List<SearchBean>> subscriber, String searchContent, String store_id) {
        // searchContent is forwarded as typed, with no trimming or empty check here.
        Observable<List<SearchBean>> observable = httpService.search(searchContent, store_id)
                .map(new HttpResultFunc<List<SearchBean>>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于搜索推荐
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void getCommend (Subscriber<List<String>> subscriber, String store_id) {
        // The data part is a plain List of String for store_id.
        Observable<List<String>> observable = httpService.getCommend(store_id)
                .map(new HttpResultFunc<List<String>>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于订单详情
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void getOrderDetail (Subscriber<OrderDetailBean> subscriber, String uid, String order_id) {
        // uid and order_id are forwarded, and the result is one OrderDetailBean.
        Observable<OrderDetailBean> observable = httpService.getOrderDetail(uid, order_id)
                .map(new HttpResultFunc<OrderDetailBean>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于结算订单
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void getCheckoutorderList (Subscriber<List<CheckoutOrderListBean>> subscriber, String uid, String type) {
        // The service method name is getCheckoutOrderList, and type is a String.
        Observable<List<CheckoutOrderListBean>> observable = httpService.getCheckoutOrderList(uid, type)
                .map(new HttpResultFunc<List<CheckoutOrderListBean>>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于取消订单
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void cancelOrder (Subscriber<Object> subscriber, String uid, String order_id) {
        // Data is typed as Object, and a non-200 reply arrives as ApiException in onError.
        Observable<Object> observable = httpService.cancelOrder(uid, order_id)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于订单退款
     *
     * @param subscriber 由调用者传过来的observer对象
     */
    public void orderRefund (Subscriber<Object> subscriber, String uid, String order_id, String reson) {
        // reson is forwarded as given, after uid and order_id.
        Observable<Object> observable = httpService.orderRefund(uid, order_id, reson)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);

    }
    /**
     * 用于退出登录
     *
     * @param subscriber 由调用者传过来的observer对象
     */
    public void loginOut (Subscriber<Object> subscriber, String uid) {
        // If getData() returns null, RxJava 1 still passes that null to onNext, so an Object-typed
        // subscriber must accept null.
        Observable<Object> observable = httpService.loginOut(uid)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);

    }

    /**
     * 用于app版本的更新
     *
     * @param subscriber 由调用者传过来的observer对象
     */
    public void appUpdata (Subscriber<AppUndataBean> subscriber, String code) {
        // code is a String, and onNext receives an AppUndataBean.
        Observable<AppUndataBean> observable = httpService.appUpdata(code)
                .map(new HttpResultFunc<AppUndataBean>());
        toSubscribe(observable, subscriber);

    }
}
