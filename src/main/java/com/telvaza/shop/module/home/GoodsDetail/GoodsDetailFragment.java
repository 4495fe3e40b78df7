/*
 * Shows one of three goods-detail tabs, chosen by an integer tag and filled from a
 * GoodsDetailBean, both passed in the arguments Bundle by newInstance. onCreate reads these back,
 * and onCreateView builds the view for the tab. Tab 0 is a WebView showing the product's detail
 * address, and tab 1 is a list of the product's attributes. Tab 2 shows the service and store
 * phone numbers with a fixed list of help topics that open ServiceInfoActivity. Any other tag
 * falls back to BaseFragment's view, and the WebView is destroyed in onDestroy.
 */
package com.telvaza.shop.module.home.GoodsDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseFragment;
import com.telvaza.shop.model.GoodsDetailBean;
import com.telvaza.shop.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailFragment extends BaseFragment {

    private View rootView;
    private int tag;
    private WebView mWebView;
    private GoodsDetailBean mDetailBean;


    /**
     * Arguments go in a Bundle so they survive the system recreating the fragment; the bean type
     * must be Serializable for putSerializable to accept it.
     */
    public static GoodsDetailFragment newInstance(int index, GoodsDetailBean detail) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods_detail", detail);
        bundle.putInt("tag", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are read here so they are set before any view is built; getArguments is
        // assumed to be non-null, which holds when the fragment comes from newInstance.
        tag = getArguments().getInt("tag");
        mDetailBean = (GoodsDetailBean) getArguments().getSerializable("goods_detail");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Tab 0 returns a WebView built in code with no layout inflated, so rootView stays null
        // for that tab.
        if (tag == 0) {
            initDetail();
            return mWebView;
        } else if (tag == 1) {
            rootView = inflater.inflate(R.layout.view_shop_standard, container, false);
            initList();
            return rootView;
        } else if (tag == 2) {
            rootView = inflater.inflate(R.layout.view_shop_service, container, false);
            TextView tv_server = (TextView) rootView.findViewById(R.id.tv_tel_service);
            TextView tv_store = (TextView) rootView.findViewById(R.id.tv_tel_store);
            RecyclerView rv_service = (RecyclerView) rootView.findViewById(R.id.rv_service_info);
            tv_server.setText(mDetailBean.getService_mobile());
            tv_store.setText(mDetailBean.getStore_mobile());
            // Five fixed help topics. The clicked position is sent to ServiceInfoActivity as the
            // extra "tag", so reordering the topics changes which index each one sends.
            List<String> list = new ArrayList<>();
            list.add("如何租赁共享？");
            list.add("租期如何计费？");
            list.add("押金如何退还？");
            list.add("商品丢失怎么办？");
            list.add("商品损坏如何赔偿？");
            ServiceInfoAdapter adapter = new ServiceInfoAdapter(R.layout.item_service_info, list);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            // Scrolling is turned off twice, by disabling nested scrolling and by a layout manager
            // that refuses both directions, so the list lays out all of its rows inside the
            // parent.
            rv_service.setNestedScrollingEnabled(false);
            rv_service.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            rv_service.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), ServiceInfoActivity.class);
                    intent.putExtra("tag", position);
                    startActivity(intent);
                }
            });
            return rootView;
        } else {
            // Tags other than 0, 1 or 2 get whatever view the base fragment supplies.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    private void initList() {
        // Only the tab 1 branch of onCreateView calls this, right after inflating rootView; the
        // guard returns early if no layout is present.
        if (rootView == null) return;
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.standard_listView);
        // Each attribute becomes one row showing its label and value.
        GoodsDetailListAdapter adapter = new GoodsDetailListAdapter(R.layout.item_goods_standard, mDetailBean.getAttributes());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void initDetail() {
        // A new WebView is created from the fragment's context each time onCreateView runs for tab
        // 0, replacing any previous one.
        mWebView = new WebView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(params);
        mWebView.getSettings().setJavaScriptEnabled(true);
        LogUtils.i(mDetailBean.getDetail());
        // A null or empty detail address falls back to a fixed page rather than leaving the tab
        // with nothing to load.
        if (TextUtils.isEmpty(mDetailBean.getDetail())) {
            mWebView.loadUrl("http://www.baidu.com");
        } else {
            mWebView.loadUrl(mDetailBean.getDetail());
        }
        // Every link followed inside the page is loaded in this same WebView instead of being
        // handed to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Loaded above, so the WebView does not load it a second time.
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only tab 0 creates mWebView, so the null check covers the other tabs; stopping before
        // destroy ends any load that is still in progress.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
    }
}
