/*
 * Adapter for the category title column. Each row shows a title; the row at currentPos gets its
 * own background and text colours, 16sp text and a visible line, and the other rows use different
 * colours, 14sp text and a hidden line. The fragment moves the selection with setPos and then
 * redraws the rows.
 */
package com.telvaza.shop.module.assort;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseApplication;
import com.telvaza.shop.model.GoodsListBean;

import java.util.List;

class AssortTitlrAdapter extends BaseQuickAdapter<GoodsListBean.CategoryBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first title is highlighted before any tap, and nothing here resets it
     * when the titles are replaced.
     */
    private int currentPos = 0;

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial items
     */
    public AssortTitlrAdapter(@LayoutRes int layoutResId, @Nullable List<GoodsListBean.CategoryBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.CategoryBean item) {
        TextView tv = helper.getView(R.id.tv_assort_title);
        tv.setText(item.getTitle());
        // Compared with the holder's adapter position, so only rows bound again after setPos
        // change their look.
        if (currentPos == helper.getAdapterPosition()) {
            helper.setBackgroundColor(R.id.rl_titlr_root, BaseApplication.getContext().getResources().getColor(R.color.color_FFFFFFFF));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_FF040E25));
            helper.setVisible(R.id.view_line, true);
        } else {
            helper.setBackgroundColor(R.id.rl_titlr_root, BaseApplication.getContext().getResources().getColor(R.color.color_F5F5F5));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_FF5D6066));
            helper.setVisible(R.id.view_line, false);
        }

    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged so the old and new rows are
     * redrawn.
     */
    public void setPos(int mPos) {
        this.currentPos = mPos;
    }
}
