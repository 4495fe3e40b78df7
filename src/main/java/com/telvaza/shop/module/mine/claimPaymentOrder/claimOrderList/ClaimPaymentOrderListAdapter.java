/*
 * Binds each claim order to one row. The row shows the image, claim number, title, total price,
 * quantity, claimed or unclaimed status, and a spec text built by setProperty.
 */
package com.telvaza.shop.module.mine.claimPaymentOrder.claimOrderList;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.model.ClaimPaymentOrderBean;
import com.telvaza.shop.utils.GlideUtils;

import java.util.List;

public class ClaimPaymentOrderListAdapter extends BaseQuickAdapter<ClaimPaymentOrderBean, BaseViewHolder> {

    private Context context;

    public ClaimPaymentOrderListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ClaimPaymentOrderBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClaimPaymentOrderBean item) {

        GlideUtils.loadImageView(context, item.getTitle_pic(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.claim_order_id, item.getCompensate_num());
        helper.setText(R.id.tv_title, item.getTitle());
        // A total money value of 25.5 displays as "￥ 25.5", with a space after the symbol. The
        // value is not reformatted.
        helper.setText(R.id.tv_goods_price, "￥ " + item.getTotal_money());
        helper.setText(R.id.tv_sell_price, "x " + item.getNum());
        // Only a status equal to "1" shows the has_claim text. Any other value, including null
        // (TextUtils.equals treats that as unequal), shows non_claim.
        helper.setText(R.id.tv_status, TextUtils.equals(item.getStatus(),"1")? context.getResources().getString(R.string.has_claim): context.getResources().getString(R.string.non_claim));
        helper.setText(R.id.tv_property, setProperty(item.getSpec_name()));  //规格属性
    }

    /**
     * Joins each spec as "parent_label: label" with no separator. For example, [(Color, Red),
     * (Size, L)] gives "Color: RedSize: L", and an empty list gives "".
     */
    public String setProperty(List<ClaimPaymentOrderBean.SpecNameBean> list){
        String propertyStr = "";
        for (int i = 0; i < list.size(); i++) {
            propertyStr += list.get(i).getParent_label() + ": " + list.get(i).getLabel();
        }
        return propertyStr;
    }

}
