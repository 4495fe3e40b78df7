/*
 * Binds one title and text row of an order detail section, styled by strings sent with each item.
 * Each style field falls back to a fixed value when it is empty: text sizes become 14sp, text
 * colors become #999999, and an empty line height hides that divider line.
 */
package com.telvaza.shop.module.order.orderdrtail;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.model.OrderDetailBean;
import com.telvaza.shop.utils.LogUtils;

import java.util.List;

public class OrderDetailViewAdapter extends BaseQuickAdapter<OrderDetailBean.ListBean.DataBean,BaseViewHolder> {
    public OrderDetailViewAdapter(@LayoutRes int layoutResId, @Nullable List<OrderDetailBean.ListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ListBean.DataBean item) {
        TextView tv_tag = helper.getView(R.id.tv_tag);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView line_top = helper.getView(R.id.view_line_top);
        TextView line_bottom = helper.getView(R.id.view_line_bottom);
        tv_tag.setText(item.getTitle());
        tv_content.setText(item.getText());
        if (TextUtils.isEmpty(item.getTitle_font_size())){

            tv_tag.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }else {
            // Float.valueOf throws NumberFormatException for a non-numeric size such as "14sp",
            // while "15.5" gives 15.5sp.
            tv_tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.valueOf(item.getTitle_font_size()));
        }
        if (TextUtils.isEmpty(item.getTitle_color())){
            tv_tag.setTextColor(Color.parseColor("#999999"));
        }else {
            // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for a string it cannot read.
            tv_tag.setTextColor(Color.parseColor(item.getTitle_color()));
        }
        if (TextUtils.isEmpty(item.getText_font_size())){
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }else {
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.valueOf(item.getText_font_size()));
        }

        if (TextUtils.isEmpty(item.getText_color())){
            tv_content.setTextColor(Color.parseColor("#999999"));
        }else {
            tv_content.setTextColor(Color.parseColor(item.getText_color()));
        }
        if (TextUtils.isEmpty(item.getTop_line_height())){
            line_top.setVisibility(View.GONE);
        }else {
            line_top.setVisibility(View.VISIBLE);
            LogUtils.e("top = "+ (int) Math.ceil(Double.valueOf(item.getTop_line_height())));
            // Heights are rounded up to whole pixels because TextView.setHeight takes an int:
            // "0.5" gives 1 and "2" gives 2.
            line_top.setHeight((int) Math.ceil(Double.valueOf(item.getTop_line_height())));
        }

        if (TextUtils.isEmpty(item.getTop_line_color())){
            // The color is set whether or not the line is shown, and an empty value uses this
            // default fill.
            line_top.setBackgroundColor(Color.parseColor("#F6F9FB"));
        }else {
            line_top.setBackgroundColor(Color.parseColor(item.getTop_line_color()));
        }
        if (TextUtils.isEmpty(item.getLine_height())){
            line_bottom.setVisibility(View.GONE);
        }else {
            line_bottom.setVisibility(View.VISIBLE);
            // Uses the same rounding up as the top line, so "1.2" gives a 2 pixel divider.
            line_bottom.setHeight((int) Math.ceil(Double.valueOf(item.getLine_height())));
            LogUtils.e("bottom = "+ (int) Math.ceil(Double.valueOf(item.getLine_height())));
        }
        if (TextUtils.isEmpty(item.getLine_color())){
            line_bottom.setBackgroundColor(Color.parseColor("#EFEFEF"));
        }else {
            line_bottom.setBackgroundColor(Color.parseColor(item.getLine_color()));
        }
    }


}
