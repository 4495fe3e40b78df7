/*
 * Binds each in-use goods item to one row. The row shows the image, title, deposit, days used,
 * usage price with two decimals, quantity, and a free badge that is visible only for free items.
 */
package com.telvaza.shop.module.mine.myGoodsList;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.model.InUseGoodsListBean;
import com.telvaza.shop.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class MyGoodsListAdapter extends BaseQuickAdapter<InUseGoodsListBean, BaseViewHolder> {

    private Context context;

    public MyGoodsListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<InUseGoodsListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InUseGoodsListBean item) {
        // mContext is the context inherited from BaseQuickAdapter. The string lookups use the
        // context passed to the constructor.
        GlideUtils.loadImageView(mContext, item.getTitle_pic(), (ImageView) helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_title, item.getTitle());
        // The deposit text is the goods_deposit string followed directly by the raw deposit value.
        helper.setText(R.id.tv_deposit, context.getResources().getString(R.string.goods_deposit) + item.getDeposit()); //押金
        helper.setText(R.id.tv_goods_usedays, item.getDay());
        helper.setText(R.id.tv_price, "￥" + getDoubleFormat(item.getUse_price()));
        helper.setText(R.id.goods_count, "x" + item.getTotal_num());  //商品数量
        // Visibility is set on both branches because rows are recycled. Setting it on only one
        // branch would leave a reused row with the previous item's badge.
        if (TextUtils.equals(item.getIs_free(), "1")){  //1:免费
            helper.setVisible(R.id.tv_is_free, true);
        }else {
            helper.setVisible(R.id.tv_is_free, false);
        }
    }

    /**
     * Always gives two decimals and at least one integer digit. For example, 3.5 gives "3.50", 12
     * gives "12.00", and 0.456 rounds to "0.46".
     */
    public String getDoubleFormat(double price) {
        //num:0.00定义数据格式精确到0.00，不够后面自动补零
        DecimalFormat df = new DecimalFormat("######0.00");
        String pricef = df.format(price);  //按格式转化Double
        return pricef;
    }

}
