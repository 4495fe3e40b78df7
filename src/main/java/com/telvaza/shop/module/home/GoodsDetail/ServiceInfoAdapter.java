/*
 * Shows each service string in its own row by setting it as the text of tv_service_info; the row
 * layout and the list both come from the caller.
 */
package com.telvaza.shop.module.home.GoodsDetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;

import java.util.List;

/**
 * One row per service question.
 */
public class ServiceInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ServiceInfoAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_service_info, item);
    }
}
