/*
 * Renders each home section as a title above a horizontal product list. For every bound row it
 * builds a new HomeFreeAdapter over the section's data and attaches it to the nested RecyclerView.
 * A tap on a product opens GoodsDetailActivity with the saved store_id and that product's sku_id.
 * Taps on the row's "more" text go to this adapter's child-click listener.
 */
package com.telvaza.shop.module.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.model.HomeData;
import com.telvaza.shop.module.home.GoodsDetail.GoodsDetailActivity;
import com.telvaza.shop.utils.SPUtils;

import java.util.List;

public class HomeItemAdapter extends BaseQuickAdapter<HomeData.ListBean, BaseViewHolder> {

    private Context mContext;

    public HomeItemAdapter(int layoutResId, List<HomeData.ListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeData.ListBean item) {
        // A blank title is set to empty text rather than skipped, because rows are reused and
        // would otherwise keep the previous section's title.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_item_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_item_title, "");
        }
        if (item.getData() != null){
            RecyclerView rv_home_son = helper.getView(R.id.rv_home_son);
            //子项
            HomeFreeAdapter homeFreeAdapter = new HomeFreeAdapter(R.layout.item_home_free,item.getData(),mContext);
            homeFreeAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
            rv_home_son.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            rv_home_son.setAdapter(homeFreeAdapter);

            //监听事件
            homeFreeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("store_id",SPUtils.getInstance().getString("store_id"));
                    // position indexes the same list the child adapter was built on, so it selects
                    // the tapped product; item is the section bound when this listener was
                    // created.
                    intent.putExtra("sku_id",item.getData().get(position).getSku_id());
                    mContext.startActivity(intent);
                }
            });
        } else {
            ((RecyclerView) helper.getView(R.id.rv_home_son)).setAdapter(null);
        }
        helper.addOnClickListener(R.id.tv_item_more);
    }
}
