/*
 * Process-wide constants: the server base URL, storage and extra key names, absolute help-page
 * URLs, and API endpoint paths. BASE_URL is read once, when this class is initialized, from the
 * system property shop.base_url, and falls back to the built-in host when the property is unset.
 * Changing the property after that has no effect. Each endpoint path starts with a slash and holds
 * no host. Resolved against a base URL by standard URL rules, it keeps only the base's scheme and
 * host. For example, with the default base, /v1/cart/add becomes that host followed by
 * /v1/cart/add.
 */
package com.telvaza.shop.common;

/**
 * 公共常量类
 * 
 */
public class Constants {

	/***************** base URL ******************/
	public final static String BASE_URL = System.getProperty("shop.base_url", "http://api.mall.example");
	/**
	 * Not final: a shared counter that any class may read or change, starting at 0. Nothing here
	 * synchronizes access to it.
	 */
	public static int ACTIVITY_NUM = 0;


	/***************** base Key ******************/
	public static final String API_QINIU_URL = "http://img.mall.example/";
	public static final String WX_APPID = "YOUR_WX_APPID";

	/***************** base 常量 ******************/
	public static final String UID = "uid";
	/**
	 * The key names in this block all have distinct values, so two of them never clash when used
	 * side by side in one store or bundle.
	 */
	public static final String TAG = "tag";
	public static final String CID = "cid";
	public static final String NUM = "num";
	public static final String THIRD_ID = "third_id";
	public static final String MOBILE = "mobile";
	public static final String STORE_ID = "store_id";
	public static final String SKUID = "sku_id";
	public static final String ORDER_ID = "order_id";
	public static final String POSTION= "postion";
	public static final String SELECT_LIST = "select_list";
	public static final String PRICE = "price";
	public static final String TYPE = "type";
	public static final String FACEURL = "faceurl";
	public static final String NICKNAME = "nickname";
	public static final String SHOP_BEAN = "shop_bean";
	public static final String ASSORT = "assort";
	public static final String SEARCH_HISTORY = "search_history";
	public static final String GOODS_DETAIL = "goods_detail";
	public static final String DATA = "data";
	public static final String DOWN = "down";
	public static final String CART_COUNT = "cart_count";
	public static final String GOODS_COUNT = "goods_count";
	/**
	 * TOKEN and IEMI are the preference keys HttpMethods reads on every request to fill the token
	 * and device headers. A missing or empty value is sent as an empty header.
	 */
	public static final String TOKEN = "token";
	public static final String IEMI = "iemi";
	public static final String HOME_CACHE = "home_cache";
	public static final String IS_FIRST = "is_first";
	public static final String FINISH_TIME = "finish_time";
	public static final String PHONE = "phone";
	public static final String USERINFO = "userinfo";
	public static final String WEBVIEW_URL = "url";
	public static final String WEBVIEW_TITLE = "title";
	/**
	 * Like ACTIVITY_NUM, a non-final shared int starting at 0 that any code may overwrite.
	 */
	public static int JPUS_TAG = 0;

	/*****************  H5页面url ************************/
	public static final String HELP_CENTER_DIGITAL_URL = "http://test.mall.example/v1/help/index1";
	/**
	 * The help and agreement pages are full absolute URLs, unlike the endpoint paths below, so
	 * they do not depend on BASE_URL.
	 */
	public static final String HELP_CENTER_APPLIANCES_URL = "http://test.mall.example/v1/help/index2";
	public static final String HELP_CENTER_TOY_URL = "http://test.mall.example/v1/help/index3";
	public static final String ABOUT_US = "http://test.mall.example/v1/user/about";
	public static final String USER_AGREEMENT_URL = "http://test.mall.example/v1/user/agreement";

	/***************** base 常量end ******************/

	/***************** 注册相关接口 URL ******************/
	//获取验证码
	public static final String GET_SMS = "/v1/user/send-verify";
	//手机号注册
	public static final String REGIESTR_PHONE = "/v1/user/register";
	//密码设置
	public static final String REGIESTR_PSW = "/v1/user/set-password";
	//验证码快捷登陆
	public static final String QUICK_LOGIN = "/v1/user/quick-login";
	//账号密码一般登陆
	public static final String PSW_LOGIN = "/v1/user/login";
	//第三方登录
	public static final String THIRD_LOGIN = "/v1/user/third-login";
	//第三方登录绑定手机号
	public static final String BIND_PHONE = "/v1/user/bind-mobile";

	/***************** 注册相关接口 URL END ******************/

	/***************** 登陆后相关接口 URL ******************/
	//获取用户侧首页信息
	public static final String GET_HOME_DATA = "/v1/index/index";
	//获取门店列表
	public static final String GET_SHOP_LIST = "/v1/common/get-store-list";
	//获取店中具体商品列表
	public static final String GET_GOODS_LIST = "/v1/goods/list";
	//商品详情
	public static final String GET_GOODS_DETAIL = "/v1/goods/detail";
	//修改手机号
	public static final String CHANGE_PHONE_NUMBER = "/v1/user/update-mobile";
	//用户个人信息
	public static final String GET_USER_INFO = "/v1/user/get-user-info";
	//设置头像
	public static final String SET_USER_AVATAR = "/v1/user/set-head";
	//设置昵称
	public static final String SET_USER_NICKNAME = "/v1/user/set-nickname";
	//设置性别
	public static final String SET_USER_SEX = "/v1/user/set-sex";
	//获取七牛云token
	public static final String QINIU_GETTOKEN = "/v1/common/get-qiniu-token";
	//加入购物车
	public static final String ADD_SHOP_CART = "/v1/cart/add";
	//获取购物车列表
	public static final String GET_SHOP_CART = "/v1/cart/list";
	//设置购物车中商品数量
	public static final String SET_CART_COUNT = "/v1/cart/set-num";
	//删除购物车中商品
	public static final String DELETE_SHOP_CART = "/v1/cart/del";
	//提交订单
	public static final String SUMBIT_ORDER = "/v1/order/add";
	//支付宝
	public static final String ALI_PAY ="/v1/alipay/order";
	//微信支付
	public static final String WX_PAY ="/v1/wx/order";
	//实名认证
	public static final String REAL_AUTH ="/v1/user/auth";
	//获取订单列表
	public static final String GET_ORDER_LIST ="/v1/order/list";
	//使用中设备列表
	public static final String IN_USEGOODS_LIST ="/v1/user/goods-list";
	//补偿赔付单列表
	public static final String CLAIM_PAYMENT ="/v1/compensate/list";
	//补偿赔付单详情
	public static final String CLAIM_ORDER_DETAILS ="/v1/compensate/detail";
	//搜索列表
	public static final String SEARCH ="/v1/goods/search";
	//推荐商品列表
	public static final String GET_COMMEND ="/v1/goods/recommend";
	//订单详情
	public static final String GET_ORDER_DETAIL ="/v1/order/detail";
	//结算订单列表
	public static final String CHEOUT_ORDER_LIST ="/v1/settle/list";
	//取消订单
	public static final String CANCEL_ORDER ="/v1/order/cancel";
	//申请退款
	public static final String ORDER_REFUND ="/v1/refund/add";
	//退出登录
	public static final String USET_LOGIN_OUT ="/v1/user/login-out";
	//Android 升级
	public static final String APP_UPDATA ="/v1/common/android-update";

	/***************** 登陆后相关接口 URL END ******************/
}
