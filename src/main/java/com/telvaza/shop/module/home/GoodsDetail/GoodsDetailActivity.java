/*
 * Shows one product, chosen by the store and SKU ids in the launching Intent, and lets the user
 * add it to the cart or buy it at once. On create the presenter is asked for the details. The
 * contract's view callbacks then fill the banner, price block and three-tab pager, or disable
 * add-to-cart when stock or sale status forbids it. The cart, add-to-cart and buy actions each
 * first require a stored uid and token, and send the user to quick login otherwise. A "cart_count"
 * event stream drives the badge on the cart icon: it is registered in onCreate, subscribed on each
 * resume and unregistered in onDestroy.
 */
package com.telvaza.shop.module.home.GoodsDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.model.GoodsDetailBean;
import com.telvaza.shop.model.ShopCartBean;
import com.telvaza.shop.module.ImagePreviewActivity;
import com.telvaza.shop.module.login.quicklogin.QuickLoginActivity;
import com.telvaza.shop.module.shopcart.ShopCartActivity;
import com.telvaza.shop.module.shopcart.orderconfim.OrderConfimActivity;
import com.telvaza.shop.utils.BannerImageLoader;
import com.telvaza.shop.utils.RxBus;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.utils.ScreenUtils;
import com.telvaza.shop.utils.ToastUtils;
import com.telvaza.shop.widegt.CircleImageView;
import com.telvaza.shop.widegt.ScaleTransitionPagerTitleView;
import com.telvaza.shop.widegt.SlideDetailsLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GoodsDetailActivity extends BaseActivity implements
        SlideDetailsLayout.OnSlideDetailsListener, GoodsDetailContract.View {
    @BindView(R.id.iv_shopcart)
    ImageView mIvShopcart;
    @BindView(R.id.rl_shopping_cart)
    RelativeLayout mRlShoppingCart;
    @BindView(R.id.tv_add_cart)
    TextView mTvAddCart;
    @BindView(R.id.tv_no_stock)
    TextView mTvNoStock;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.slide_detail_layout)
    SlideDetailsLayout mSlideDetailLayout;
    @BindView(R.id.tv_left)
    ImageButton mTvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_goods_tab)
    TextView mTvGoodsTab;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_goods_price_tag)
    TextView mTvGoodsPriceTag;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_goods_unit)
    TextView mTvGoodsUnit;
    @BindView(R.id.tv_goods_deposit)
    TextView mTvGoodsDeposit;
    @BindView(R.id.banner_detail)
    Banner mBannerDetail;
    @BindView(R.id.ll_activity_price)
    LinearLayout mLlActivityPrice;
    @BindView(R.id.tv_activity_price)
    TextView mTvActivityPrice;
    @BindView(R.id.vp_goods_detail)
    ViewPager mVpGoodsDetail;
    @BindView(R.id.scorll_goods_detail)
    ScrollView mScorllGoodsDetail;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.iv_anim)
    CircleImageView mIvAnim;
    @BindView(R.id.ll_pull_up)
    LinearLayout mLlPullUp;
    @BindView(R.id.tv_buy_count)
    TextView mTvBuyCount;

    /**
     * Created in initView before the first detail request; the click handlers and onActivityResult
     * rely on it being set.
     */
    private GoodsDetailContract.Presenter mPresenter;
    /**
     * Read from the Intent extras and passed unchanged to every detail and add-to-cart request;
     * null if the extra is absent.
     */
    private String store_id;
    private String sku_id;
    private GoodsDetailsVPAdapter mVPAdapter;
    /**
     * Request code for the order confirmation screen; onActivityResult reloads the details only
     * when this code returns with RESULT_OK.
     */
    private final int CODE_TO_ORDER = 1000;
    /**
     * Kept so that onDestroy can unregister the same instance that onCreate registered under
     * "cart_count".
     */
    private Observable<Integer> countObservable;
    /**
     * Badge subscription from the latest resume; onResume replaces it each time.
     */
    private Subscription countSubscription;
    /**
     * Last bean given to setGoodsDetail; while it is null, tapping buy does nothing.
     */
    private GoodsDetailBean mGoodsDetail;
    @Override
    public int getContentViewId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the ids must be read before initView sends the detail request that uses
        // them.
        initIntent();
        initTitle();
        initView();
        // Registration happens once here, while subscription waits for onResume, which runs after
        // onCreate.
        countObservable = RxBus.get().register("cart_count", Integer.class);
    }

    private void initIntent() {
        store_id = getIntent().getStringExtra("store_id");
        sku_id = getIntent().getStringExtra("sku_id");
        if (!TextUtils.isEmpty(store_id) && TextUtils.isEmpty(sku_id)) {

        }
    }

    private void initTitle() {
        mTvTitle.setText(getResources().getString(R.string.goods_detail));
    }

    private void initView() {
        mSlideDetailLayout.setOnSlideDetailsListener(this);
        initIndicator();
        mPresenter = new GoodsDetailPreseter(this);
        // The stored uid goes with the request without any login check, so a guest sends an empty
        // or null uid.
        mPresenter.getGoodsDetail(this, sku_id, store_id, SPUtils.getInstance().getString("uid"));
    }

    private void initIndicator() {
        final List<String> mDataList = new ArrayList<>();
        mDataList.add("商品介绍");
        mDataList.add("商品规格");
        mDataList.add("售后服务");
        // With three tabs, a limit of three keeps every tab page alive once it has been created.
        mVpGoodsDetail.setOffscreenPageLimit(3);
        mIndicator.setBackgroundColor(getResources().getColor(R.color.color_FFCB00));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at three to match the titles in mDataList; a larger count would make
                // get(index) fail in getTitleView.
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_5D6066));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_040E25));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured per title, so each title jumps to its own
                        // pager page.
                        mVpGoodsDetail.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setColors(getResources().getColor(R.color.color_040E25));
                // In wrap-content mode the underline's width follows the selected title's text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Binding lets pager swipes move the underline and switch title colors, just as title
        // clicks switch pages.
        ViewPagerHelper.bind(mIndicator, mVpGoodsDetail);
    }

    /**
     * 初始化 banner
     */
    private void initBanner(final List<String> bannerList) {
        // Width and height are both set to the screen width, so the banner is square: a 1080 px
        // wide screen gives a 1080 by 1080 px banner.
        ViewGroup.LayoutParams lpParams = mBannerDetail.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth();
        lpParams.width = screenWidth;
        lpParams.height = screenWidth;
        mBannerDetail.setLayoutParams(lpParams);
        mBannerDetail.setBannerStyle(1);
        mBannerDetail.setIndicatorGravity(6);
        mBannerDetail.setBannerAnimation(Transformer.BackgroundToForeground);
        mBannerDetail.setImages(bannerList);
        mBannerDetail.setImageLoader(new BannerImageLoader(R.mipmap.ic_default_banner));
        // Slides change automatically every 3000 ms.
        mBannerDetail.setDelayTime(3000);
        mBannerDetail.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(GoodsDetailActivity.this,
                        ImagePreviewActivity.class);
                // The preview screen must read these exact keys, "postion" and "data". The cast
                // requires the list passed in to be serializable.
                intent.putExtra("postion", position);
                intent.putExtra("data", (Serializable) bannerList);
                startActivity(intent);
            }
        });
        // Called last, after every setting and the image list are in place.
        mBannerDetail.start();
    }

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        // Only the OPEN state resets the goods scroll view to its top; other states leave its
        // position alone.
        if (status == SlideDetailsLayout.Status.OPEN) {
            mScorllGoodsDetail.scrollTo(0, 0);
        }
    }

    /**
     * Returns true only when both uid and token are non-empty. Otherwise it also starts quick
     * login, so callers just skip their action.
     */
    private boolean isLogin() {
        //1.判断是否登录，如果没有登录，跳转到登录页面
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("uid")) ||
                TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            Intent intent = new Intent(this, QuickLoginActivity.class);
            startActivity(intent);
            return false;
        }else {
            return true;
        }
    }

    @OnClick({2131624269, 2131624270, 2131624299, 2131624302, 2131624303, 2131624313})
    public void onViewClicked(View view) {
        // Each case matches one of the bound ids; taps on other views fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rl_shopping_cart:
                //1.判断是否登录，如果没有登录，跳转到登录页面
                if (isLogin()){
                    startActivity(new Intent(GoodsDetailActivity.this, ShopCartActivity.class));
                }
                break;
            case R.id.tv_add_cart://添加购物车
                if (isLogin()){
                    mPresenter.addShopCart(this, SPUtils.getInstance().getString("uid"),
                            sku_id,store_id);
                }
                break;
            case R.id.tv_buy://立即购买
                // Because && evaluates isLogin first, a guest is sent to login even before the
                // details have loaded. A logged-in user tapping before setGoodsDetail has run gets
                // no response.
                if (isLogin() && mGoodsDetail != null){
                    // Builds a one-item order entry from the loaded details, with quantity 1.
                    ShopCartBean shopCartBean = new ShopCartBean();
                    shopCartBean.setNum(1);
                    shopCartBean.setTitle(mGoodsDetail.getTitle());
                    shopCartBean.setStocks(Integer.valueOf(mGoodsDetail.getStocks()));
                    shopCartBean.setStore_id(mGoodsDetail.getStore_id());
                    shopCartBean.setSku_id(mGoodsDetail.getSku_id());
                    shopCartBean.setTitle_pic(mGoodsDetail.getTitle_pic());
                    shopCartBean.setUse_price(mGoodsDetail.getUse_price());
                    shopCartBean.setDeposit(mGoodsDetail.getDeposit());
                    shopCartBean.setSpec_name(mGoodsDetail.getSpec_name());
                    // is_free is an int here; concatenating it with an empty string stores it as
                    // text, so 1 becomes "1".
                    shopCartBean.setIs_free(mGoodsDetail.getIs_free() + "");
                    // A cart id of "0" marks an entry that did not come from a saved cart row.
                    shopCartBean.setCart_id("0");
                    List<ShopCartBean> list = new ArrayList<>();
                    list.add(shopCartBean);
                    Intent intent = new Intent(GoodsDetailActivity.this, OrderConfimActivity.class);
                    // The order screen gets tag 0 and a one-element select_list; its result
                    // returns through onActivityResult under CODE_TO_ORDER.
                    intent.putExtra("tag", 0);
                    intent.putExtra("select_list", (Serializable) list);
                    startActivityForResult(intent, CODE_TO_ORDER);
                }
                break;
            case R.id.ll_pull_up:
                mSlideDetailLayout.smoothOpen(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed order triggers a new fetch with the same ids, which refills the screen.
        // A cancelled order leaves the screen as it was.
        if (requestCode == CODE_TO_ORDER && resultCode == Activity.RESULT_OK){
            mPresenter.getGoodsDetail(this,
                    sku_id, store_id, SPUtils.getInstance().getString("uid"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with stopAutoPlay in onPause, so the banner slides only while the screen is in
        // the foreground.
        mBannerDetail.startAutoPlay();
        // One subscription at a time: the one of an earlier resume goes first.
        if (countSubscription != null) countSubscription.unsubscribe();
        // Events are observed on the main thread because the handler changes a view.
        countSubscription = countObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer count) {
                // Counts below 1 hide the badge, counts above 99 show "···", and anything else
                // shows the number: 5 shows "5", 120 shows "···".
                if (count < 1){
                    mTvBuyCount.setVisibility(View.GONE);
                }else if (count > 99){
                    mTvBuyCount.setText("···");
                    mTvBuyCount.setVisibility(View.VISIBLE);
                }else {
                    mTvBuyCount.setText("" + count);
                    mTvBuyCount.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBannerDetail.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes back the exact instance registered in onCreate so RxBus can drop it for this key.
        if (countObservable != null) {
            RxBus.get().unregister("cart_count", countObservable);
        }
    }

    @Override
    public void toast(String msg) {
        // Every message passed in, whatever its content, is shown in the success toast style.
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 设置商品详情的参数
     */
    @Override
    public void setGoodsDetail(GoodsDetailBean goodsDetailBean) {
        // Stored before the views are filled, so the buy action can build its order from it.
        mGoodsDetail = goodsDetailBean;
        initBanner(goodsDetailBean.getPic());
        mTvGoodsTitle.setText(goodsDetailBean.getTitle());
        mTvGoodsPrice.setText("¥ " + goodsDetailBean.getUse_price());
        mTvGoodsDeposit.setText("¥ " + goodsDetailBean.getDeposit());
        // A new adapter is built on each call, so a reload after an order rebuilds the tab pages
        // from the new bean.
        mVPAdapter = new GoodsDetailsVPAdapter(getSupportFragmentManager(), goodsDetailBean);
        mVpGoodsDetail.setAdapter(mVPAdapter);
        // is_free 0 gives the regular price layout and 1 the activity price layout. Any other
        // value leaves the previous styling in place.
        if (goodsDetailBean.getIs_free() == 0) {
            // An empty introduce hides the tab label; otherwise it shows in grey.
            if (TextUtils.isEmpty(goodsDetailBean.getIntroduce())) {
                mTvGoodsTab.setVisibility(View.GONE);
            } else {
                mTvGoodsTab.setText(goodsDetailBean.getIntroduce());
                mTvGoodsTab.setTextColor(getResources().getColor(R.color.color_999999));
            }
            mLlActivityPrice.setVisibility(View.GONE);//活动价布局
            mTvGoodsPriceTag.setVisibility(View.GONE);
            // Without an activity price, the regular price is the main figure: 16sp in the accent
            // color.
            mTvGoodsPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            mTvGoodsPrice.setTextColor(getResources().getColor(R.color.color_F94D41));
            mTvGoodsUnit.setTextColor(getResources().getColor(R.color.color_F94D41));
        } else if (goodsDetailBean.getIs_free() == 1) {
            // With an activity price, the tab shows the free title in the accent color, and the
            // regular price is shrunk to 14sp and greyed beside its tag.
            mTvGoodsTab.setTextColor(getResources().getColor(R.color.color_F94D41));
            mTvGoodsTab.setText(goodsDetailBean.getFree_title());
            mLlActivityPrice.setVisibility(View.VISIBLE);
            mTvActivityPrice.setText(goodsDetailBean.getFree_price());

            mTvGoodsPriceTag.setVisibility(View.VISIBLE);
            mTvGoodsPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            mTvGoodsPrice.setTextColor(getResources().getColor(R.color.color_999999));
            mTvGoodsUnit.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    @Override
    public void addCartSuccess(int cartNumber) {
        // Only shows a fixed success message; the badge changes only through the cart_count
        // stream.
        ToastUtils.getInstance().showSuccessToast(this, getString(R.string.add_cart_success), Toast.LENGTH_SHORT);
    }

    @Override
    public void checkStock(int tag) {
        // Hides buy and turns add-to-cart into a grey, disabled, weight-3 button that takes up the
        // freed space.
        mTvBuy.setVisibility(View.GONE);
        mTvAddCart.setBackgroundColor(getResources().getColor(R.color.color_999999));
        mTvAddCart.setTextColor(getResources().getColor(R.color.color_FFFFFFFF));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvAddCart.getLayoutParams();
        layoutParams.weight = 3;
        mTvAddCart.setLayoutParams(layoutParams);
        mTvAddCart.setEnabled(false);
        // tag 0 labels the button as out of stock and tag 1 as not on sale. Other tags keep the
        // existing text.
        if (tag == 0) {
            mTvAddCart.setText(getResources().getString(R.string.goods_no_stock));
        } else if (tag == 1) {
            mTvAddCart.setText(getResources().getString(R.string.goods_no_sell));
        }
    }

    @Override
    public void canAddCart(boolean can) {
        // A later call with true re-enables a button that checkStock disabled, while its grey
        // styling stays.
        mTvAddCart.setEnabled(can);
    }
}
