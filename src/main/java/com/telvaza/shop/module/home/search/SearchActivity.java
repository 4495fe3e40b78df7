/*
 * Shows recommended keywords for the store id saved in SPUtils and takes typed keywords. On create
 * it asks a SearchResultPresenter for recommendations; the reply comes back through setCommend,
 * which fills a three-column grid. Tapping a keyword, or pressing search with non-blank text,
 * calls toResult, which starts SearchResultActivity and finishes this screen. The list callback
 * setSearchList belongs to the shared contract but does nothing here.
 */
package com.telvaza.shop.module.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.model.SearchBean;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.utils.ToastUtils;

import java.util.List;

/**
 * Shows the store's recommended keywords and takes a keyword; either opens SearchResultActivity
 * with the keyword in "data".
 */
public class SearchActivity extends BaseActivity implements SearchResultContract.View {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is not kept in a field; only the reference handed to it ties it to this
        // screen.
        new SearchResultPresenter(this).getRecommend(this, SPUtils.getInstance().getString("store_id"));
    }

    private void toResult(String keyword) {
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("data", keyword);
        startActivity(intent);
        // Finishing here means going back from the results returns to whatever opened search, not
        // to this screen.
        finish();
    }

    @OnClick({R.id.tv_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Trimming first makes a query of only spaces count as empty, so it shows the
                // prompt instead of searching.
                String keyword = mEtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    toast("请输入搜索内容");
                } else {
                    toResult(keyword);
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void setSearchList(List<SearchBean> beanList) {
    }

    /**
     * Called with the recommended keywords; a new adapter and layout manager are set on each call.
     */
    @Override
    public void setCommend(final List<String> beanList) {
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_recommend, beanList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_keyword, item);
            }
        };
        mRvRecommend.setLayoutManager(new GridLayoutManager(this, 3));
        mRvRecommend.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // beanList is final so the click listener can read the tapped keyword by its
                // position.
                toResult(beanList.get(position));
            }
        });
    }

    @Override
    public void toast(String msg) {
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);
    }
}
