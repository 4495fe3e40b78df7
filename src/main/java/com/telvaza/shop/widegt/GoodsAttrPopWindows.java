/*
 * Builds a popup at the bottom of the screen for choosing a goods quantity and then adding to cart
 * or buying now. The constructor inflates the layout, wires the click handlers and creates the
 * PopupWindow. setType should come before showAsDropDown, which picks the visible action buttons,
 * shows the window and dims the activity. The quantity lives in currentCount, and checkImageStatus
 * enables or disables the plus and minus buttons against 1 and stock. Any dismissal of the popup
 * restores full window opacity through onDismiss.
 */
package com.telvaza.shop.widegt;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.telvaza.shop.R;
import com.telvaza.shop.module.home.GoodsDetail.ShareGoodsAttrAdapter;
import com.telvaza.shop.utils.ToastUtils;

/**
 * 商品类别
 */
public class GoodsAttrPopWindows implements View.OnClickListener, PopupWindow.OnDismissListener {

    private  ShareGoodsAttrAdapter mAttrAdapter;
    /**商品数量 */
    private int currentCount;
    /**库存 */
    private int stock = 9;
    /**商品图阴影 */
    private TextView tv_img_shadow;
    /**关闭 */
    private ImageView iv_close;
    /**商品图 */
    private ImageView iv_goods;
    /**加减号 */
    private ImageView iv_add_count, iv_less_count;
    /**商品 */
    private TextView tv_goods_price, tv_goods_deposit;
    /**
     * Shows the quantity; onClick rewrites its text from currentCount after each plus or minus
     * tap.
     */
    private EditText et_goods_count;
    /**加入购物车、立即购买 */
    private TextView tv_add, tv_now_buy;

    private PopupWindow mPopupWindow;
    /**属性列表 */
    private ListViewForScrollView listView;
    private Activity mContext;
    /**
     * Root of the inflated layout: every view lookup runs against it, and it becomes the
     * PopupWindow's content.
     */
    private View layoutView;

    /**
     * 0-都有 1-有加入购物车没有立即购买 2-有立即购买没有加入购物车
     */
    private int stype;

    public GoodsAttrPopWindows(Activity context) {
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the popup's size comes from the PopupWindow constructor.
        layoutView = LayoutInflater.from(mContext).inflate(R.layout.view_share_detail_pop, null);
        iv_goods = (ImageView) layoutView.findViewById(R.id.iv_goods);
        tv_img_shadow = (TextView) layoutView.findViewById(R.id.tv_img_shadow);
        tv_goods_price = (TextView) layoutView.findViewById(R.id.tv_goods_price);
        tv_goods_deposit = (TextView) layoutView.findViewById(R.id.tv_goods_deposit);
        iv_close = (ImageView) layoutView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        listView = (ListViewForScrollView) layoutView.findViewById(R.id.listView);

        iv_add_count = (ImageView) layoutView.findViewById(R.id.iv_add_count);
        iv_add_count.setOnClickListener(this);
        iv_less_count = (ImageView) layoutView.findViewById(R.id.iv_less_count);
        iv_less_count.setOnClickListener(this);
        et_goods_count = (EditText) layoutView.findViewById(R.id.et_goods_count);

        tv_add = (TextView) layoutView.findViewById(R.id.tv_add);
        tv_add.setOnClickListener(this);
        tv_now_buy = (TextView) layoutView.findViewById(R.id.tv_now_buy);
        tv_now_buy.setOnClickListener(this);
        // Runs once at creation so the buttons match the starting count of 0: minus disabled, plus
        // enabled.
        checkImageStatus();

        initWindow();
    }

    private void initWindow() {
        mPopupWindow = new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation);
        // A background drawable with focusable and outside-touchable set lets an outside touch or
        // the back key dismiss the popup, which then fires onDismiss.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
    }

    /**
     * Despite the name, the popup is placed at the bottom of the window that contains v, through
     * showAtLocation, not below v.
     */
    public void showAsDropDown(View v) {

        // An stype other than 0, 1 or 2 leaves both buttons with the visibility they last had.
        if(stype == 0){
            //都有
            tv_add.setVisibility(View.VISIBLE);
            tv_now_buy.setVisibility(View.VISIBLE);
        }else if(stype == 1){
            //有加入购物车没有立即购买
            tv_add.setVisibility(View.VISIBLE);
            tv_now_buy.setVisibility(View.GONE);
        }else if(stype == 2){
            //有立即购买没有加入购物车
            tv_add.setVisibility(View.GONE);
            tv_now_buy.setVisibility(View.VISIBLE);
        }

        mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to 0.4 opacity while the popup is up; onDismiss sets it back to
        // 1.
        setBackground(0.4f);
    }

    /**0-都有 1-有加入购物车没有立即购买 2-有立即购买没有加入购物车*/
    public void setType(int type){
        stype = type;
    }

    /**
     * The guard makes this a no-op when the popup is not showing.
     */
    public void dissmiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dissmiss();
                break;
            case R.id.iv_less_count:
                // There is no bound check here; the range is kept only by checkImageStatus
                // disabling the button at the limit.
                currentCount--;
                et_goods_count.setText("" + currentCount);
                checkImageStatus();
                break;
            case R.id.iv_add_count:
                currentCount++;
                et_goods_count.setText("" + currentCount);
                checkImageStatus();
                break;
            case R.id.tv_add:
                ToastUtils.getInstance().showSuccessToast(mContext, "加入购物车", Toast.LENGTH_SHORT);
                dissmiss();
                break;
            case R.id.tv_now_buy:
                ToastUtils.getInstance().showSuccessToast(mContext, "立即购买", Toast.LENGTH_SHORT);
                dissmiss();
                break;
        }
    }

    /**
     * Example with stock 9: a count of 1 turns minus off and plus on, 5 enables both, and 9 turns
     * plus off and minus on. The <=1 test is checked first, so it wins when both bounds apply.
     */
    private void checkImageStatus() {
        if (currentCount <= 1) {
            iv_add_count.setEnabled(true);
            iv_less_count.setEnabled(false);
        } else if (currentCount >= stock) {
            iv_add_count.setEnabled(false);
            iv_less_count.setEnabled(true);
        } else {
            iv_add_count.setEnabled(true);
            iv_less_count.setEnabled(true);
        }
    }

    @Override
    public void onDismiss() {
        setBackground(1f);
    }

    /**
     * Sets the alpha of the host activity's whole window, not of the popup.
     */
    private void setBackground(float value) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = value;
        mContext.getWindow().setAttributes(lp);
    }
}
