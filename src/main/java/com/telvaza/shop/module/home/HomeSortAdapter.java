package com.telvaza.shop.module.home;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.model.HomeData;
import com.telvaza.shop.utils.GlideUtils;

import java.util.List;

public class HomeSortAdapter extends BaseQuickAdapter<HomeData.CategoryBean,BaseViewHolder> {

    private Context mContext;

    public HomeSortAdapter(Context context, int layoutResId, List<HomeData.CategoryBean> data) {
        super(layoutResId, data);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeData.CategoryBean item) {
        // Only the category picture is bound to each cell. The stored Context exists just for the
        // GlideUtils image load, and no text is set.
        GlideUtils.loadImageView(mContext,item.getPic(),(ImageView)helper.getView(R.id.icon));
    }
}
