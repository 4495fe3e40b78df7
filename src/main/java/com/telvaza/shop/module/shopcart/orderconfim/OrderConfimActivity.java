/*
 * Shows an order confirmation screen for the items passed in the "select_list" extra, then submits
 * them as an order through the presenter. onCreate reads the extras, sets the title and picks a
 * single-item or multi-item layout. Both layouts and every quantity change end in setPayInfo,
 * which rebuilds the shared total and totalCount fields from mBeanList. When opened with tag 0 the
 * single-item layout edits the num of element 0 through a text field and add/reduce buttons. An
 * authorization banner shows while the stored user is missing or marked "0", and paying sends such
 * users to the authorization screen first; the presenter answers with orderSuccess or orderFailed.
 */
package com.telvaza.shop.module.shopcart.orderconfim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.model.ShopCartBean;
import com.telvaza.shop.model.SpecNameBean;
import com.telvaza.shop.model.SumbitOrderUpBean;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.module.shopcart.goodslist.GoodsListActivity;
import com.telvaza.shop.module.shopcart.pay.PayActivity;
import com.telvaza.shop.module.shopcart.shopauth.ShareAuthActivity;
import com.telvaza.shop.utils.GlideUtils;
import com.telvaza.shop.utils.RxBus;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.utils.ToastUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单确认
 */
public class OrderConfimActivity extends BaseActivity implements OrderConfimContract.View {


    /**
     * Request code for both routes into the authorization screen; onActivityResult does not
     * compare against it.
     */
    private final int CODE_AUTH = 1000;
    @BindView(R.id.tv_left)
    ImageButton mTvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_close_auth)
    ImageView mIvCloseAuth;
    @BindView(R.id.rl_order_auth)
    RelativeLayout mRlOrderAuth;
    @BindView(R.id.iv_goods_img)
    ImageView mIvGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_attr)
    TextView mTvGoodsAttr;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_goods_deposit)
    TextView mTvGoodsDeposit;
    @BindView(R.id.tv_goods_count)
    TextView mTvGoodsCount;
    @BindView(R.id.ll_goods_one)
    LinearLayout mLlGoodsOne;

    @BindView(R.id.tv_isFree)
    TextView tv_isFree;
    @BindView(R.id.rv_goods_img)
    RecyclerView mRvGoodsImg;
    @BindView(R.id.tv_goods_count_many)
    TextView mTvGoodsCountMany;
    @BindView(R.id.ll_many_goods_img)
    LinearLayout mLlManyGoodsImg;
    @BindView(R.id.rv_goods_detail)
    RecyclerView mRvGoodsDetail;
    @BindView(R.id.ll_goods_many)
    LinearLayout mLlGoodsMany;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_to_pay)
    TextView mTvToPay;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.iv_reduce)
    ImageView mIvReduce;
    @BindView(R.id.et_count)
    EditText mEtCount;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.ll_count_sure)
    LinearLayout mLlCountSure;
    /**
     * cartCount is only used after a successful order opened with tag 1, when it is posted on the
     * "cart_count" bus event.
     */
    private int tag, cartCount;
    /**
     * Items being ordered; the quantity controls change num on element 0 in place, so the same
     * objects carry the chosen quantity into the goods list screen and the submitted order.
     */
    private List<ShopCartBean> mBeanList;
    /**
     * Rebuilt from zero by every setPayInfo call, as the sum of deposit times num over all items.
     */
    private double total;
    /**
     * Summed num of all items, also passed to the goods list screen.
     */
    private int totalCount;
    /**
     * Created in initView, before any click can reach submitOrder.
     */
    private OrderConfimContract.Presenter mPresenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_confim;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before initView, which branches on mBeanList and tag.
        initIntent();
        initTitle();
        initView();
    }

    private void initIntent() {
        tag = getIntent().getIntExtra("tag", 0);//0从商品详情添加确认信息进入，1从购物车确认进入
        // Both int extras fall back to 0 when absent.
        cartCount = getIntent().getIntExtra("cart_count", 0);
        // Null when the extra is absent, in which case initView fills neither goods layout.
        mBeanList = (List<ShopCartBean>) getIntent().getSerializableExtra("select_list");
    }

    private void initView() {
        mPresenter = new OrderConfimPresenter(this);
        // More than one item uses the two recycler views; otherwise element 0 fills the
        // single-item layout.
        if (mBeanList != null) {
            if (mBeanList.size() > 1) {
                setManyGoodsLayout();
            } else {
                setOneGoodsLayout();
            }
        }
        //是否授权
        DaoUtils.init();
        // The first stored user decides authorization, read right after DaoUtils.init.
        List<UserInfo> userInfos = DaoUtils.getUserInfoManger().loadAll();
        // The banner shows when there is no stored user or the first one's is_auth equals "0"; any
        // other value, null included, counts as authorized.
        if (userInfos == null || userInfos.size() < 1 || (TextUtils.equals(userInfos.get(0).getIs_auth(), "0"))) {
            showAuth();
        }

    }

    /**
     * Fills the single-item layout from element 0 and, for tag 0, wires the editable quantity to
     * the stock bounds.
     */
    private void setOneGoodsLayout() {
        mLlGoodsMany.setVisibility(View.GONE);
        mLlGoodsOne.setVisibility(View.VISIBLE);
        GlideUtils.loadImageView(this, mBeanList.get(0).getTitle_pic(), mIvGoodsImg);
        mTvGoodsName.setText(mBeanList.get(0).getTitle());
        // Only the exact string "1" shows the free label.
        if (TextUtils.equals("1", mBeanList.get(0).getIs_free())) {
            tv_isFree.setVisibility(View.VISIBLE);
        } else {
            tv_isFree.setVisibility(View.GONE);
        }
        // Joins each spec as parent label, colon, label and a space, e.g. "Color:Red Size:M " with
        // a trailing space.
        String attr = "";
        for (SpecNameBean specNameBean : mBeanList.get(0).getSpec_name()) {
            attr = attr + specNameBean.getParent_label() + ":" + specNameBean.getLabel() + " ";
        }
        mTvGoodsAttr.setText(attr);
        // Unit price and deposit are shown as the bean's values without formatting; only the total
        // is formatted.
        mTvGoodsPrice.setText("¥ " + mBeanList.get(0).getUse_price());
        mTvGoodsDeposit.setText("¥ " + mBeanList.get(0).getDeposit());
        if (tag == 0) {//0从商品详情添加确认信息进入
            mTvGoodsCount.setVisibility(View.GONE);
            mLlCountSure.setVisibility(View.VISIBLE);
            mEtCount.setText("" + mBeanList.get(0).getNum());
            checkImageStatus(mIvAdd, mIvReduce, mBeanList.get(0).getStocks(), mBeanList.get(0).getNum());
            // Registered after the initial setText, so the starting value does not pass through
            // this watcher.
            mEtCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s)) {
                        // Values below 1 reset to 1 while the stock allows it, and values above
                        // stock reset to stock. The setText call re-runs this watcher with the
                        // clamped text. The bounds are compared as a double, so a number with
                        // more digits than an int holds is above the stock too.
                        if (Double.valueOf(s.toString().trim()) < 1 && mBeanList.get(0).getStocks() > 0) {
                            mBeanList.get(0).setNum(1);
                            mEtCount.setText("1");
                            setPayInfo();
                        } else if (Double.valueOf(s.toString().trim()) > mBeanList.get(0).getStocks()) {
                            mBeanList.get(0).setNum(mBeanList.get(0).getStocks());
                            mEtCount.setText("" + mBeanList.get(0).getStocks());
                            toast("数量超出库存");
                            setPayInfo();
                        } else {
                            // In range the typed value is stored as is, e.g. stock 5 and "3" sets
                            // num to 3.
                            mBeanList.get(0).setNum(Integer.valueOf(s.toString().trim()));
                            setPayInfo();
                        }
                        // Button states follow every accepted or clamped edit.
                        checkImageStatus(mIvAdd, mIvReduce, mBeanList.get(0).getStocks(), mBeanList.get(0).getNum());
                    }
                }
            });
        } else if (tag == 1) {//1从购物车确认进入
            // Opened from the cart the quantity is read-only, shown as "x" plus num.
            mTvGoodsCount.setVisibility(View.VISIBLE);
            mLlCountSure.setVisibility(View.GONE);
            mTvGoodsCount.setText("x" + mBeanList.get(0).getNum());
        }
        // Runs for both tags so totals appear before any edit.
        setPayInfo();
    }

    /**
     * Gives at least one integer digit and exactly two decimals, e.g. 12.5 becomes "12.50" and 3
     * becomes "3.00".
     */
    public static String getDoubledata(double f) {
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(f);

    }

    /**
     * Totals use deposit, not use_price. Deposits "100" and "50.5" with nums 2 and 1 give 250.5,
     * shown as "¥ 250.50" and "共3件". Double.valueOf throws on a null or non-numeric deposit.
     */
    private void setPayInfo() {
        total = 0;
        totalCount = 0;
        for (ShopCartBean shopCartBean : mBeanList) {
            total = total + (Double.valueOf(shopCartBean.getDeposit()) * shopCartBean.getNum());
            totalCount = totalCount + shopCartBean.getNum();
        }
        mTvTotalPrice.setText("¥ " + getDoubledata(total));
        mTvGoodsCountMany.setText("共" + totalCount + "件");
    }

    /**
     * Image strip and detail list are both backed by the same mBeanList, so they show the same
     * items in the same order.
     */
    private void setManyGoodsLayout() {
        mLlGoodsMany.setVisibility(View.VISIBLE);
        mLlGoodsOne.setVisibility(View.GONE);

        ShareOrderConfimImgAdapter imgAdapter = new ShareOrderConfimImgAdapter(this, R.layout.item_order_confim_img, mBeanList);
        imgAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvGoodsImg.setLayoutManager(layoutManager);
        mRvGoodsImg.setAdapter(imgAdapter);

        ShareConfimDetailAdapter detailAdapter = new ShareConfimDetailAdapter(R.layout.item_order_confim_detail, mBeanList);
        detailAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRvGoodsDetail.setLayoutManager(new LinearLayoutManager(this));
        mRvGoodsDetail.setAdapter(detailAdapter);
        setPayInfo();
    }

    private void showAuth() {
        mRlOrderAuth.setVisibility(View.VISIBLE);
    }

    private void initTitle() {
        mTvTitle.setText(getResources().getString(R.string.order_info_ok));
    }


    @OnClick({R.id.iv_close_auth, R.id.rl_order_auth, R.id.ll_goods_one, R.id.ll_many_goods_img, R.id.tv_to_pay, R.id.tv_left, R.id.iv_reduce, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rl_order_auth://去授权
                Intent intent = new Intent(this, ShareAuthActivity.class);
                startActivityForResult(intent, CODE_AUTH);
                break;
            case R.id.iv_close_auth://关闭授权信息
                mRlOrderAuth.setVisibility(View.GONE);
                break;
            // A num above stock drops to stock, otherwise it goes down by one: stock 3 and num 5
            // gives 3, stock 3 and num 2 gives 1. The setText call also passes the value through
            // the watcher's bounds.
            case R.id.iv_reduce:
                if (mBeanList.get(0).getStocks() < mBeanList.get(0).getNum()) {
                    mBeanList.get(0).setNum(mBeanList.get(0).getStocks());
                } else {
                    mBeanList.get(0).setNum(mBeanList.get(0).getNum() - 1);
                }
                mEtCount.setText("" + mBeanList.get(0).getNum());
                checkImageStatus(mIvAdd, mIvReduce, mBeanList.get(0).getStocks(), mBeanList.get(0).getNum());
                setPayInfo();
                break;
            // No stock check here; the watcher run by setText caps the value, e.g. stock 3 and num
            // 3 becomes 4, then the watcher sets 3 and shows the stock toast.
            case R.id.iv_add:
                mBeanList.get(0).setNum(mBeanList.get(0).getNum() + 1);
                mEtCount.setText("" + mBeanList.get(0).getNum());
                checkImageStatus(mIvAdd, mIvReduce, mBeanList.get(0).getStocks(), mBeanList.get(0).getNum());
                setPayInfo();
                break;
            // Passes the live list and the totalCount from the last setPayInfo.
            case R.id.ll_many_goods_img://进入商品列表
                Intent intent2 = new Intent(this, GoodsListActivity.class);
                intent2.putExtra("select_list", (Serializable) mBeanList);
                intent2.putExtra("goods_count", totalCount);
                startActivity(intent2);
                break;
            case R.id.tv_to_pay://去支付
                // Authorization is checked again at pay time with the same rule as initView; an
                // unauthorized user goes to the authorization screen instead of submitting.
                List<UserInfo> userInfos = DaoUtils.getUserInfoManger().loadAll();
                if (userInfos == null || userInfos.size() < 1 || (TextUtils.equals(userInfos.get(0).getIs_auth(), "0"))) {
                    Intent intent3 = new Intent(this, ShareAuthActivity.class);
                    startActivityForResult(intent3, CODE_AUTH);
                } else {
                    // Each item becomes an upload bean with cart, sku and store ids, num, price
                    // and deposit; Gson turns the list into a JSON array sent with the stored
                    // "uid".
                    List<SumbitOrderUpBean> list = new ArrayList<>();
                    for (ShopCartBean shopCartBean : mBeanList) {
                        SumbitOrderUpBean bean = new SumbitOrderUpBean();
                        bean.setCart_id(shopCartBean.getCart_id());
                        bean.setNum(shopCartBean.getNum());
                        bean.setSku_id(shopCartBean.getSku_id());
                        bean.setStore_id(shopCartBean.getStore_id());
                        bean.setUse_price(shopCartBean.getUse_price());
                        bean.setDeposit(shopCartBean.getDeposit());
                        list.add(bean);
                    }
                    mPresenter.submitOrder(this, SPUtils.getInstance().getString("uid"), new Gson().toJson(list));
                }
                break;
            default:
                break;
        }
    }

    /**
     * num at or below 1 disables reduce and checks nothing else, so with stock 1 and num 1 add
     * stays enabled. With stock 5: num 5 disables add, num 3 enables both.
     */
    private void checkImageStatus(ImageView add, ImageView jian, int stock, int num) {
        if (num <= 1) {
            add.setEnabled(true);
            jian.setEnabled(false);
        } else if (num >= stock) {
            add.setEnabled(false);
            jian.setEnabled(true);
        } else {
            add.setEnabled(true);
            jian.setEnabled(true);
        }
    }

    @Override
    public void toast(String msg) {
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);
    }

    /**
     * For tag 1 the cart count is posted first; PayActivity then gets the returned price, number
     * and finish time with tag 1, and this screen closes.
     */
    @Override
    public void orderSuccess(String price, String number, Long finish_time) {
        if (tag == 1) {
            RxBus.get().post("cart_count", cartCount);
        }
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("num", number);
        intent.putExtra("finish_time", finish_time);
        intent.putExtra("tag", 1);
        startActivity(intent);
        finish();
    }

    /**
     * On failure the caller still receives RESULT_OK before this screen closes.
     */
    @Override
    public void orderFailed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code reaches here, and only a returned "data" extra of 1 hides the banner.
        if (data != null) {
            // A missing "data" extra reads as 0 and leaves the banner as it is.
            int authCode = data.getIntExtra("data", 0);
            if (authCode == 1) {//授权成功
                mRlOrderAuth.setVisibility(View.GONE);
            }
        }
    }


}
