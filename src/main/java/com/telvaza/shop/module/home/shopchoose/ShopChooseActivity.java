/*
 * Hosts an AMap 2D MapView and a list of stores. onCreate hands this view and the map to a
 * ShopChoosePresenter. The list arrives through setShopList, or setNoShopView shows the empty
 * label. Picking a row returns the chosen DataBean to the caller under "shop_bean" with RESULT_OK
 * and closes the screen. The MapView gets each lifecycle call forwarded from the activity, since
 * it has no lifecycle of its own.
 */
package com.telvaza.shop.module.home.shopchoose;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.model.ShopChooseBean;
import com.telvaza.shop.utils.ToastUtils;

import java.util.List;

/**
 * Shows the stores of the located city on a map and in a list; a picked store goes back to the
 * caller as RESULT_OK with "shop_bean".
 */
public class ShopChooseActivity extends BaseActivity implements ShopChooseContract.View {

    @BindView(R.id.tv_left)
    ImageButton mTvLeft;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.tv_no_shop)
    TextView mTvNoShop;
    @BindView(R.id.rv_shop_list)
    RecyclerView mRvShopList;

    private ShopChoosePresenter mPresenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_choose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView.onCreate must run, with the saved state, before getMap is used on the next
        // lines.
        mMapView.onCreate(savedInstanceState);
        mPresenter = new ShopChoosePresenter(this, this);
        mPresenter.initLocation(this, mMapView.getMap());
    }

    @Override
    public void setShopList(final List<ShopChooseBean.DataBean> shopList) {
        // Hides the empty label in case setNoShopView ran before.
        mTvNoShop.setVisibility(View.GONE);
        ShopChooseAdapter adapter = new ShopChooseAdapter(R.layout.item_shop_choose, shopList);
        mRvShopList.setLayoutManager(new LinearLayoutManager(this));
        mRvShopList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // putExtra with an object compiles only for Serializable or Parcelable types, so
                // DataBean must stay one of them.
                intent.putExtra("shop_bean", shopList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void setNoShopView() {
        mTvNoShop.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void toast(String msg) {
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view writes its own state into the same bundle it reads back in onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Tears down the presenter and then the map before super, the reverse of onCreate, where
        // super ran first.
        mPresenter.onDestory();
        mMapView.onDestroy();
        super.onDestroy();
    }
}
