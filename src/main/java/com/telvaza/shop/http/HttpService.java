/*
 * Declares the backend API as a Retrofit interface. Retrofit generates the implementation, and
 * each method builds one HTTP request whose result is delivered through an RxJava Observable.
 * Almost every call is a form-encoded POST: its @Field parameters become the form body, and the
 * reply is an HttpResult wrapped around a model type. Many calls identify the account by passing
 * the user id as the uid field. The endpoints cover verification codes and login, profile changes,
 * stores and goods, the cart, orders and refunds, payment orders, compensation records, an upload
 * token and file download. A request is sent only when its Observable is subscribed.
 */
package com.telvaza.shop.http;

import android.support.annotation.Nullable;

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

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface HttpService {

    // 短信验证码
    @FormUrlEncoded
    @POST("/v1/user/send-verify")
    Observable<HttpResult<Object>> getSms(@Field("mobile") String mobile,
                                                          @Field("type") int type);

    // 快捷登录
    @FormUrlEncoded
    @POST("/v1/user/quick-login")
    Observable<HttpResult<UserInfo>> quickLogin(@Field("mobile") String mobile,
                                                          @Field("verify") String verify);

    // 账号密码登录
    @FormUrlEncoded
    @POST("/v1/user/login")
    Observable<HttpResult<UserInfo>> pswLogin(@Field("mobile") String mobile,
                                             @Field("password") String password);

    // 设置密码
    @FormUrlEncoded
    @POST("/v1/user/set-password")
    Observable<HttpResult<UserInfo>> setPassword(@Field("mobile") String mobile,
                                              @Field("password") String password);

    // 注册
    @FormUrlEncoded
    @POST("/v1/user/register")
    Observable<HttpResult<Object>> register(@Field("mobile") String mobile,
                                                     @Field("verify") String verify,
                                                     @Field("type") int type);

    // 第三方登录
    @FormUrlEncoded
    @POST("/v1/user/third-login")
    Observable<HttpResult<UserInfo>> thirdLogin(@Field("third_id") String third_id,
                                                       @Field("type") int type);

    // 绑定手机号
    @FormUrlEncoded
    @POST("/v1/user/bind-mobile")
    Observable<HttpResult<UserInfo>> bindPhone(@Field("third_id") String third_id,
                                                          @Field("type") int type,
                                                          @Field("mobile") String mobile,
                                                          @Field("verify") String verify);
    // app版本更新检查
    @FormUrlEncoded
    @POST("/v1/common/android-update")
    Observable<HttpResult<AppUndataBean>> appUpdata(@Field("code") String code);

    // 获取门店列表
    @FormUrlEncoded
    @POST("/v1/common/get-store-list")
    Observable<HttpResult<ShopChooseBean>> getShopList(@Field("city_code") String city_code);

    // 首页数据
    @FormUrlEncoded
    @POST("/v1/index/index")
    Observable<HttpResult<HomeData>> getHomeDta(@Field("uid") @Nullable String uid,
                                          @Field("longitude") @Nullable String longitude,
                                          @Field("latitude") @Nullable String latitude);

    // 搜索商品
    @FormUrlEncoded
    @POST("/v1/goods/search")
    Observable<HttpResult<List<SearchBean>>> search(@Field("keyword") String keyword,
                                                    @Field("store_id") String store_id);

    // 获取商品列表
    @FormUrlEncoded
    @POST("/v1/goods/list")
    Observable<HttpResult<GoodsListBean>> getGoodsList(@Field("store_id") String storeId,
                                                       @Field("cid") @Nullable String cid,
                                                       @Field("page") String page,
                                                       @Field("free") String free);

    // 设置用户头像
    @FormUrlEncoded
    @POST("/v1/user/set-head")
    Observable<HttpResult<UserInfo>> setUserAvatar(@Field("uid") String uid,
                                                   @Field("pic") String pic);

    // 设置用户昵称
    @FormUrlEncoded
    @POST("/v1/user/set-nickname")
    Observable<HttpResult<UserInfo>> setUserNickName(@Field("uid") String uid,
                                                     @Field("nickname") String nickname);

    // 设置用户性别
    @FormUrlEncoded
    @POST("/v1/user/set-sex")
    Observable<HttpResult<UserInfo>> setUserSex(@Field("uid") String uid,
                                                    @Field("sex") String sex);

    // 获取订单列表接口
    @FormUrlEncoded
    @POST("/v1/order/list")
    Observable<HttpResult<List<OrderInfo>>> getOrderList(@Field("uid") String uid,
                                                         @Field("type") String type,
                                                         @Field("page") int page);

    // 获取结算订单列表接口
    @FormUrlEncoded
    @POST("/v1/settle/list")
    Observable<HttpResult<List<CheckoutOrderListBean>>> getCheckoutOrderList(@Field("uid") String uid,
                                                                             @Field("type") String type);

    // 获取正在使用商品列表接口
    @FormUrlEncoded
    @POST("/v1/user/goods-list")
    Observable<HttpResult<List<InUseGoodsListBean>>>getInUseGoodsList(@Field("uid") String uid);

    // 获取赔付单列表接口
    @FormUrlEncoded
    @POST("/v1/compensate/list")
    Observable<HttpResult<List<ClaimPaymentOrderBean>>> getClaimPaymentOrderList(@Field("uid") String uid);

    // 获取赔付单详情接口
    @FormUrlEncoded
    @POST("/v1/compensate/detail")
    Observable<HttpResult<ClaimPaymentOrderDetailsBean>> getClaimPaymentOrderDetails(@Field("uid") String uid,
                                                                             @Field("compensate_id") String compensate_id);

    // 实名认证
    @FormUrlEncoded
    @POST("/v1/user/auth")
    Observable<HttpResult<UserInfo>> realAuth(@Field("uid") String uid,
                                              @Field("name") String name,
                                              @Field("card") String card);

    // 获取商品详情
    @FormUrlEncoded
    @POST("/v1/goods/detail")
    Observable<HttpResult<GoodsDetailBean>> getGoodsDetail(@Field("sku_id") String skuId,
                                                           @Field("store_id") String storeId,
                                                           @Field("uid") String uid);

    // 获取推荐商品
    @FormUrlEncoded
    @POST("/v1/goods/recommend")
    Observable<HttpResult<List<String>>> getCommend(@Field("store_id") String storeId);

    // 加入购物车
    @FormUrlEncoded
    @POST("/v1/cart/add")
    Observable<HttpResult<Object>> addShopCart(@Field("uid") String uid,
                                               @Field("sku_id") String skuId,
                                               @Field("store_id") String storeId);

    // 获取购物车列表
    @FormUrlEncoded
    @POST("/v1/cart/list")
    Observable<HttpResult<List<ShopCartBean>>> getShopCart(@Field("uid") String uid);

    // 编辑购物车商品数量
    @FormUrlEncoded
    @POST("/v1/cart/set-num")
    Observable<HttpResult<Object>> setCartCount(@Field("uid") String uid,
                                                @Field("num") String num,
                                                @Field("cart_id") String cartId);

    // 删除购物车商品
    @FormUrlEncoded
    @POST("/v1/cart/del")
    Observable<HttpResult<Object>> deleteShopCart(@Field("uid") String uid,
                                                  @Field("cart_id") String cartId);

    // 修改手机号
    @FormUrlEncoded
    @POST("/v1/user/update-mobile")
    Observable<HttpResult<UserInfo>> changePhoneNumberData(@Field("uid") String uid,
                                                           @Field("mobile") String mobile,
                                                           @Field("verify") String verify);

    // 获取用户信息
    @FormUrlEncoded
    @POST("/v1/user/get-user-info")
    Observable<HttpResult<MineUserDataBean>> getUserInfo(@Field("uid") String uid);

    // 提交订单
    @FormUrlEncoded
    @POST("/v1/order/add")
    Observable<HttpResult<SumbitOrderBean>> sumbitOrder(@Field("uid") String uid,
                                                       @Field("order") String order);

    // 订单详情
    @FormUrlEncoded
    @POST("/v1/order/detail")
    Observable<HttpResult<OrderDetailBean>> getOrderDetail(@Field("uid") String uid,
                                                           @Field("order_id") String orderId);

    // 退款
    @FormUrlEncoded
    @POST("/v1/refund/add")
    Observable<HttpResult<Object>> orderRefund(@Field("uid") String uid,
                                               @Field("order_id") String orderId,
                                               @Field("reason") String reason);

    // 退出登录
    @FormUrlEncoded
    @POST("/v1/user/login-out")
    Observable<HttpResult<Object>> loginOut(@Field("uid") String uid);

    // 支付宝
    @FormUrlEncoded
    @POST("/v1/alipay/order")
    Observable<HttpResult<ALiBean>> aliPay(@Field("payment_num") String payment_num,
                                           @Field("price") String price,
                                           @Field("type") int type,
                                           @Field("order_id") @Nullable String orderId,
                                           @Field("uid") String uid);

    // 微信
    @FormUrlEncoded
    @POST("/v1/wx/order")
    Observable<HttpResult<WXBean>> wxPay(@Field("payment_num") String payment_num,
                                           @Field("price") String price,
                                           @Field("type") int type,
                                           @Field("order_id") @Nullable String orderId,
                                           @Field("uid") String uid);


    // 取消订单
    @FormUrlEncoded
    @POST("/v1/order/cancel")
    Observable<HttpResult<Object>> cancelOrder(@Field("uid") String uid,
                                               @Field("order_id") String orderId);


    // 获取七牛上传token
    @GET("/v1/common/get-qiniu-token")
    Observable<HttpResult<QiNiuTokenModel>> getQiNiuToken();

    /**
     * 下载文件
     *
     * 注解@Streaming表示：返回的数据以流的形式返回，适用于返回数据较大的场景，例如文件的大量数据
     * 注解@Streaming没有标注：默认把数据全部载入内存，再一次性返回
     */
    @Streaming
    @GET
    Observable<ResponseBody> downFile(@Url String fileUrl);

}
