/*
 * Shows each section of an order's detail list as a row that holds its own inner list of that
 * section's entries. The entries are bound through OrderDetailViewAdapter with the
 * view_order_detail_item layout.
 */
package com.telvaza.shop.module.order.orderdrtail;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.model.OrderDetailBean;

import java.util.List;

public class OrderDetailitemAdapter extends BaseQuickAdapter<OrderDetailBean.ListBean,BaseViewHolder> {
    private Context mContext;
    public OrderDetailitemAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<OrderDetailBean.ListBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ListBean item) {
        RecyclerView rv_view = helper.getView(R.id.rv_order_view);
        // A new inner adapter and layout manager are built on every bind, so a recycled row shows
        // only the current section's entries.
        OrderDetailViewAdapter adapter = new OrderDetailViewAdapter(R.layout.view_order_detail_item,item.getData());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Nested list: scrolling is left to the outer list
        rv_view.setLayoutManager(new LinearLayoutManager(mContext){

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The inner list also stops passing nested scroll events to its parent.
        rv_view.setNestedScrollingEnabled(false);
        rv_view.setAdapter(adapter);
    }
}
