/*
 * Shows the cart items handed over in the launching Intent as a list, with the total item count in
 * the title bar. onCreate reads the extras first, then sets the title, then builds the list.
 * initView depends on that order because it uses mBeanList and totalCount. Tapping the left title
 * button closes the screen.
 */
package com.telvaza.shop.module.shopcart.goodslist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.model.ShopCartBean;

import java.util.List;

public class GoodsListActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    ImageButton mTvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rv_goods_list)
    RecyclerView mRvGoodsList;
    private int totalCount;
    private List<ShopCartBean> mBeanList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_share_goods_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initTitle();
        initView();
    }

    private void initIntent() {
        // The "select_list" extra is cast to a ShopCartBean list without a check, so the sender
        // must put a Serializable list under that key. A missing "goods_count" gives 0.
        mBeanList = (List<ShopCartBean>) getIntent().getSerializableExtra("select_list");
        totalCount = getIntent().getIntExtra("goods_count", 0);
        if (mBeanList == null) {

        }
    }

    private void initTitle() {
        mTvTitle.setText(getResources().getString(R.string.goods_list));
    }

    private void initView() {
        // Wraps the count in the right title text, for example 3 gives 共3件.
        mTvRight.setText("共" + totalCount + "件");
        mTvRight.setVisibility(View.VISIBLE);
        // The adapter shows the list exactly as passed in the Intent, in its original order.
        ShareGoodsListAdapter mListAdapter = new ShareGoodsListAdapter(this, R.layout.item_share_goods_list, mBeanList);
        // Rows slide in from the left as they first appear.
        mListAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        mRvGoodsList.setAdapter(mListAdapter);
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
