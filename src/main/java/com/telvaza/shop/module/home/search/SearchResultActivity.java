/*
 * Runs one search for the text passed in the launching intent, within the store id saved in
 * SPUtils, and lists the results. It creates a SearchResultPresenter, which calls setSearchList
 * with the results. Tapping a row opens the goods detail screen for that result, and tapping the
 * search bar returns to SearchActivity.
 */
package com.telvaza.shop.module.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.model.SearchBean;
import com.telvaza.shop.module.home.GoodsDetail.GoodsDetailActivity;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.utils.ToastUtils;

import java.util.List;

public class SearchResultActivity extends BaseActivity implements SearchResultContract.View{

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.rv_search_list)
    RecyclerView mRvSearchList;

    private String searchContent ;
    private SearchResultContract.Presenter mPresenter;
    @BindView(R.id.tv_search_null)
    TextView mTvSearchNull;

    @Override
    public void toast(String msg) {
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must be read first, because initData sends searchContent with the request.
        initIntent();
        initData();
    }

    private void initData() {
        mPresenter = new SearchResultPresenter(this);
        mPresenter.search(this,searchContent, SPUtils.getInstance().getString("store_id"));


    }

    private void initIntent() {
        // Null when the launcher put no "data" extra; it is passed to the search as it stands.
        searchContent =getIntent().getStringExtra("data");
    }

    @OnClick({R.id.iv_back, R.id.rl_search})
    public void onViewClicked(View view ) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_search:
                // This screen finishes after starting the search screen, so going back from there
                // does not return to these results.
                startActivity(new Intent(this,SearchActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void setSearchList(final List<SearchBean> beanList) {
        // An empty result hides the list and shows the no-results text; an adapter with no rows is
        // still attached below.
        if(beanList.size()<1){
            mRvSearchList.setVisibility(View.GONE);
            mTvSearchNull.setVisibility(View.VISIBLE);
        }
        SearchListAdapter listAdapter=new SearchListAdapter(this,R.layout.item_share_goods_list,beanList);
        listAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvSearchList.setLayoutManager(new LinearLayoutManager(this));
        mRvSearchList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchResultActivity.this, GoodsDetailActivity.class);
                // Each result carries its own store id, and that one is sent rather than the saved
                // one.
                intent.putExtra("store_id", beanList.get(position).getStore_id());
                intent.putExtra("sku_id", beanList.get(position).getSku_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setCommend(List<String> beanList) {

    }
}
