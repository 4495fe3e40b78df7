/*
 * Shows the signed-in user's shopping cart, lets them change item quantities and pick items for
 * checkout, and offers an edit mode where rows are marked for deletion. The presenter loads and
 * changes the cart, and it answers through the view callbacks setShopCartList, setCountSuccess and
 * deleteSuccess, which update mList and redraw the list. The field status selects the mode: 0 is
 * checkout, driven by each item's check flag, and 1 is delete, driven by its delete flag. The
 * adapter is given status as well. A quantity request stores its row and value in mPosition and
 * num until setCountSuccess applies them.
 */
package com.telvaza.shop.module.shopcart;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseFragment;
import com.telvaza.shop.model.ShopCartBean;
import com.telvaza.shop.module.home.GoodsDetail.GoodsDetailActivity;
import com.telvaza.shop.module.main.MainActivity;
import com.telvaza.shop.module.shopcart.orderconfim.OrderConfimActivity;
import com.telvaza.shop.utils.LogUtils;
import com.telvaza.shop.utils.RxBus;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.utils.ToastUtils;
import com.telvaza.shop.widegt.ShopCustomDialog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopCartFragment extends BaseFragment implements ShopCartContract.View {

    @BindView(R.id.checkbox_all)
    CheckBox mCheckboxAll;
    @BindView(R.id.rv_shop_cart)
    RecyclerView mRvShopCart;
    @BindView(R.id.tv_cart_price)
    TextView mTvCartPrice;
    @BindView(R.id.tv_shop_to_order)
    TextView mTvShopToOrder;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_go_to_home)
    TextView mTvGoToHome;
    @BindView(R.id.ll_cart_null)
    LinearLayout mLlCartNull;
    @BindView(R.id.rl_shop_cart)
    RelativeLayout mRlShopCart;

    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_deposit_title)
    TextView mTvDepositTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    private ShareShopCartAdapter mCartAdapter;

    Unbinder unbinder;
    private ShopCartContract.Presenter mPresenter;
    private List<ShopCartBean> mList;
    private Dialog mDialog;
    /**
     * mPosition and num hold the row and quantity of the latest count request; setCountSuccess
     * applies whatever they hold when the answer arrives.
     */
    private int mPosition;
    private int num;
    private ShopCustomDialog deleteDialog;
    /**
     * Set from the arguments in onCreate; a value of 1 makes the back arrow visible.
     */
    private int tag;
    /**
     * 0 for checkout mode and 1 for delete mode. It starts at 0 and only the edit button changes
     * it.
     */
    private int status;
    /**
     * Mirrors the select-all box; the box's click handler decides what to do from this flag, not
     * from the box's own checked state.
     */
    private boolean isAll;
    private View rootView;

    /**
     * The tag goes into the arguments bundle so onCreate can read it back; a fragment built
     * another way has no arguments, and onCreate would fail.
     */
    public static ShopCartFragment newInstance(int tag) {
        ShopCartFragment fragment = new ShopCartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = getArguments().getInt("tag");

    }

    /**
     * Login needs both a uid and a token stored in SPUtils. When either is missing, this also
     * switches to the empty-cart layout, so it may only run after the views are bound.
     */
    private boolean isLogin() {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("uid"))
                && !TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            return true;
        }
        mLlCartNull.setVisibility(View.VISIBLE);
        mRlShopCart.setVisibility(View.GONE);
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called when the host hides or shows this fragment; the cart is reloaded each time it
        // becomes visible again.
        if (!hidden && isLogin()) {
            mPresenter.getShopCart(getContext(), SPUtils.getInstance().getString("uid"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isVisible check stops a reload while the fragment is resumed but hidden.
        if (isLogin() && isVisible()) {
            mPresenter.getShopCart(getContext(), SPUtils.getInstance().getString("uid"));
        }
    }

    @Override
    public void setShopCartList(List<ShopCartBean> shopCartList) {
        // For a null or empty list, mList keeps its previous contents and only the layouts change.
        if (shopCartList == null || shopCartList.size() < 1) {//购物车为空
            mLlBottom.setVisibility(View.GONE);
            mLlCartNull.setVisibility(View.VISIBLE);
            mRlShopCart.setVisibility(View.GONE);
            mTvEdit.setVisibility(View.GONE);
            return;
        }
        mLlBottom.setVisibility(View.VISIBLE);
        mLlCartNull.setVisibility(View.GONE);
        mRlShopCart.setVisibility(View.VISIBLE);
        mTvEdit.setVisibility(View.VISIBLE);
        // A fresh list starts with nothing selected, so the select-all state is reset with it.
        mCheckboxAll.setChecked(false);
        isAll = false;
        mList = shopCartList;
        // A new adapter is built on each load and given the current status, so a reload during
        // delete mode keeps the delete layout.
        mCartAdapter = new ShareShopCartAdapter(getContext(), this, status, R.layout.item_share_shaop_cart, mList);
        mCartAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvShopCart.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvShopCart.setAdapter(mCartAdapter);
        mCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                switch (view.getId()) {
                    case R.id.iv_add:
                        // Only the request is sent here; the row itself changes in setCountSuccess
                        // once the presenter reports success.
                        num = mList.get(position).getNum() + 1;
                        mPresenter.setCartCount(getContext(), SPUtils.getInstance().getString("uid"), num + "", mList.get(position).getCart_id());
                        break;
                    case R.id.iv_reduce:
                        // When the stored quantity is above the stock, minus drops it straight to
                        // the stock, e.g. stocks 3 and num 5 send 3; otherwise it sends num - 1,
                        // e.g. 4 sends 3.
                        if (mList.get(position).getStocks()< mList.get(position).getNum()){
                            num =mList.get(position).getStocks();
                        }else {
                            num = mList.get(position).getNum() - 1;
                        }
                        mPresenter.setCartCount(getContext(), SPUtils.getInstance().getString("uid"), num + "", mList.get(position).getCart_id());
                        break;
                    case R.id.tv_count:
                        showEditCountDialog(position);
                        break;

                }
            }
        });
        mCartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In delete mode a row tap does nothing, so tapping to mark rows never opens the
                // detail page.
                if (status == 0) {
                    Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                    intent.putExtra("store_id", mList.get(position).getStore_id());
                    intent.putExtra("sku_id", mList.get(position).getSku_id());
                    startActivity(intent);
                }
            }
        });
        refrshPayInfo();
    }

    /**
     * 编辑商品数量
     *
     * @param postion
     */
    private void showEditCountDialog(final int postion) {
        // Only one edit dialog exists at a time; a leftover one is closed before the new one is
        // built.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog.cancel();
            mDialog = null;
        }
        mDialog = new Dialog(getContext());
        View view = View.inflate(getContext(), R.layout.dialog_shop_cart_list, null);
        final EditText et_count = (EditText) view.findViewById(R.id.et_count);
        final ImageView iv_reduce = (ImageView) view.findViewById(R.id.iv_reduce);
        final ImageView iv_add = (ImageView) view.findViewById(R.id.iv_add);
        TextView left = (TextView) view.findViewById(R.id.left);
        TextView right = (TextView) view.findViewById(R.id.right);

        // The field starts at the row's quantity with the cursor after its last digit.
        et_count.setText(mList.get(postion).getNum() + "");
        et_count.setSelection((mList.get(postion).getNum() + "").length());
        checkImageStatus(iv_add, iv_reduce, mList.get(postion).getStocks(), mList.get(postion).getNum());
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus turns an empty field into 1 and otherwise adds one. The setText call runs
                // afterTextChanged, which pulls a value above stock back down, e.g. stock 5: 5
                // becomes 6, then 5 again with the over-stock toast.
                String s = et_count.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    s = "1";
                } else {
                    s = "" + (Integer.valueOf(s) + 1);
                }
                et_count.setText(s);
                checkImageStatus(iv_add, iv_reduce, mList.get(postion).getStocks(), Integer.valueOf(s));
            }
        });
        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et_count.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    // Minus mirrors the list's minus button: a value above stock drops to the
                    // stock, e.g. stock 4 and 7 gives 4; otherwise it subtracts one.
                    if (mList.get(postion).getStocks() < Integer.valueOf(s)) {
                        s = mList.get(postion).getStocks() + "";
                    } else {
                        s = "" + (Integer.valueOf(s) - 1);
                    }
                } else {
                    // An empty field becomes 1, as on plus.
                    s = "1";
                }
                et_count.setText(s);
                checkImageStatus(iv_add, iv_reduce, mList.get(postion).getStocks(), Integer.valueOf(s));
            }
        });
        et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Calling setText here re-enters this watcher. The loop ends because the replacement
            // is already in range. For example, with stock 10, typing 15 becomes "10", the second
            // pass changes nothing and only moves the cursor to the end. Values below 1 become
            // "1" while the stock allows it; with no stock, anything typed becomes the stock.
            // The number is compared as a double, so one with more digits than an int holds is
            // above the stock too.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!TextUtils.isEmpty(s)) {
                        if (Double.parseDouble(s.toString().trim()) > mList.get(postion).getStocks()) {
                            et_count.setText(mList.get(postion).getStocks()+"");
                            toast("数量超出库存");
                        } else if (Double.parseDouble(s.toString().trim()) < 1 && mList.get(postion).getStocks() > 0) {
                            et_count.setText("1");
                        }
                        et_count.setSelection(et_count.getText().length());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no request is sent and the row keeps its
                // quantity.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et_count.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    toast("请输入购物车数量");
                } else {
                    // mPosition was set by the row click that opened this dialog, so
                    // setCountSuccess updates that same row and then closes the dialog.
                    num = Integer.valueOf(s);
                    mPresenter.setCartCount(getContext(), SPUtils.getInstance().getString("uid"), num + "", mList.get(postion).getCart_id());
                }
            }
        });

        // The content view has to be set before show so the dialog opens with its layout.
        mDialog.setContentView(view);
        mDialog.show();
    }

    /**
     * 设置+-号是否可以点击
     *
     * @param add
     * @param jian
     * @param stock
     * @param num
     */
    private void checkImageStatus(ImageView add, ImageView jian, int stock, int num) {
        // The checks run in order, so the lower bound wins: with stock 1 and num 1, plus stays
        // enabled and minus is disabled. With stock 5 and num 5, only minus works; with num 3 both
        // work.
        if (num <= 1) {
            add.setEnabled(true);
            jian.setEnabled(false);
        } else if (num >= stock) {
            add.setEnabled(false);
            jian.setEnabled(true);
        } else {
            add.setEnabled(true);
            jian.setEnabled(true);
        }
    }

    /**
     * 设置全选
     */
    @Override
    public void setSelectAll() {
        // In checkout mode only rows with stock above 0 and status "1" count as selectable; in
        // delete mode every row does. The box is checked when the number of marked rows equals
        // that total, e.g. 3 selectable and 3 checked. A null or empty list gives 0 == 0, so the
        // box is checked.
        int totalSize = 0;
        int totalCount = 0;
        if (mList != null) {
            if (status == 0) {
                for (ShopCartBean shopCartBean : mList) {
                    if (shopCartBean.getStocks() > 0 && TextUtils.equals("1", shopCartBean.getStatus())) {
                        totalSize += 1;
                    }
                    if (shopCartBean.isCheck()) {
                        totalCount += 1;
                    }
                }
            } else if (status == 1) {
                totalSize = mList.size();
                for (ShopCartBean shopCartBean : mList) {
                    if (shopCartBean.isDelete()) {
                        totalCount += 1;
                    }
                }
            }
        }
        LogUtils.e(totalSize + "----------" + totalCount);
        if (totalSize == totalCount) {
            mCheckboxAll.setChecked(true);
            isAll = true;
        } else {
            mCheckboxAll.setChecked(false);
            isAll = false;
        }
    }

    /**
     * Adds up the quantities of rows that have stock and status "1" and posts the sum as
     * "cart_count" on RxBus, e.g. rows of 2 and 3 post 5. Nothing is posted while mList is null.
     */
    private void refreshCartCount() {
        if (mList != null) {
            int cartCount = 0;
            for (ShopCartBean shopCartBean : mList) {
                if (shopCartBean.getStocks() > 0 && TextUtils.equals(shopCartBean.getStatus(), "1")) {
                    cartCount += shopCartBean.getNum();
                }
            }
            RxBus.get().post("cart_count", cartCount);
        }
    }


    @Override
    public void refrshPayInfo() {
        // Totals are only drawn in checkout mode, because delete mode hides the price. Each
        // checked row adds quantity times its deposit, parsed from text, e.g. 2 × "12.5" + 1 × "3"
        // = 28.0, shown as "¥28.00" with a pay label of "(3)".
        if (mList != null && status == 0) {
            double price = 0.0;
            int count = 0;
            for (ShopCartBean shopCartBean : mList) {
                if (shopCartBean.isCheck()) {
                    price += shopCartBean.getNum() * Double.valueOf(shopCartBean.getDeposit());
                    count += shopCartBean.getNum();
                }
            }
            // A total of zero or less shows the fixed text "¥ 0.00", and the item count is left
            // off the pay label.
            if (price <= 0) {
                mTvCartPrice.setText("¥ 0.00");
            } else {
                mTvCartPrice.setText("¥" + getDoubledata(price));
            }

            if (count <= 0) {
                mTvShopToOrder.setText(getResources().getString(R.string.go_pay));
            } else {
                mTvShopToOrder.setText(getResources().getString(R.string.go_pay) + "(" + count + ")");
            }
        }
    }

    @Override
    public void setCountSuccess() {
        // Applies the quantity that was sent, then redraws only that row, the totals, and the
        // badge count posted by refreshCartCount.
        mList.get(mPosition).setNum(num);
        mCartAdapter.notifyItemChanged(mPosition);
        refrshPayInfo();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        refreshCartCount();
    }

    @Override
    public void deleteSuccess() {
        //删除选中的
        for (int i = mList.size() - 1; i >= 0; i--) {
            if (mList.get(i).isDelete()) {
                mList.remove(i);
            }
        }
        // Once the list is empty, the empty-cart layout replaces the list. status stays 1.
        if (mList.size() < 1) {//购物车为空
            mLlCartNull.setVisibility(View.VISIBLE);
            mRlShopCart.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.GONE);
            mTvEdit.setVisibility(View.GONE);
        }
        mCartAdapter.notifyDataSetChanged();
        refreshCartCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shop_cart, container, false);
        // Views are bound before isLogin runs, because isLogin changes their visibility.
        unbinder = ButterKnife.bind(this, rootView);
        if (tag == 1) {
            mIvBack.setVisibility(View.VISIBLE);
        }
        // The presenter is created here, so lifecycle calls that use it, such as onResume and
        // onHiddenChanged, depend on onCreateView having run first.
        mPresenter = new ShopCartPresenter(this);
        if (isLogin()) {
            mPresenter.getShopCart(getContext(), SPUtils.getInstance().getString("uid"));
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back, R.id.tv_edit, R.id.checkbox_all, R.id.tv_shop_to_order, R.id.tv_go_to_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_edit:
                // Switching modes swaps the price area and the label of the bottom button. Leaving
                // delete mode redraws the checkout totals, and both directions recompute the
                // select-all box for the new mode.
                if (status == 0) {
                    mTvEdit.setText(getResources().getString(R.string.finish));
                    mTvDepositTitle.setVisibility(View.GONE);
                    mTvCartPrice.setVisibility(View.GONE);
                    mTvShopToOrder.setText(getResources().getString(R.string.delete));
                    status = 1;
                } else if (status == 1) {
                    mTvEdit.setText(getResources().getString(R.string.edit));
                    mTvDepositTitle.setVisibility(View.VISIBLE);
                    mTvCartPrice.setVisibility(View.VISIBLE);
                    mTvShopToOrder.setText(getResources().getString(R.string.go_pay));
                    status = 0;
                    refrshPayInfo();
                }
                setSelectAll();
                // The adapter exists only after a list has loaded, so before that only the labels
                // change.
                if (mCartAdapter != null) {
                    mCartAdapter.setStatus(status);
                    mCartAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.checkbox_all:
                // Select-all in checkout mode checks only rows with stock above 0 and status "1",
                // while unselect clears every row. The box is set explicitly because a click has
                // already toggled it on its own.
                if (status == 0) {
                    if (isAll) {
                        for (ShopCartBean shopCartBean : mList) {
                            shopCartBean.setCheck(false);
                        }
                        mCheckboxAll.setChecked(false);
                        mCartAdapter.notifyDataSetChanged();
                        isAll = false;
                    } else {
                        for (ShopCartBean shopCartBean : mList) {
                            if (shopCartBean.getStocks() > 0 && TextUtils.equals("1", shopCartBean.getStatus())) {
                                shopCartBean.setCheck(true);
                            }
                        }
                        mCheckboxAll.setChecked(true);
                        mCartAdapter.notifyDataSetChanged();
                        isAll = true;
                    }
                    refrshPayInfo();
                } else {
                    // In delete mode select-all marks or clears every row, available or not.
                    if (isAll) {
                        for (ShopCartBean shopCartBean : mList) {
                            shopCartBean.setDelete(false);
                        }
                        mCheckboxAll.setChecked(false);
                        mCartAdapter.notifyDataSetChanged();
                        isAll = false;
                    } else {
                        for (ShopCartBean shopCartBean : mList) {
                            shopCartBean.setDelete(true);
                        }
                        mCheckboxAll.setChecked(true);
                        mCartAdapter.notifyDataSetChanged();
                        isAll = true;
                    }
                }
                break;
            case R.id.tv_shop_to_order:
                if (status == 0) {
                    // The catch block turns any exception here into the stock toast; the explicit
                    // throw is the path for a selected quantity above stock, e.g. num 3 with
                    // stocks 2 stops before the order screen opens.
                    try {
                        int count = 0;
                        List<ShopCartBean> list = new ArrayList<>();
                        for (ShopCartBean shopCartBean : mList) {
                            if (shopCartBean.isCheck()) {
                                list.add(shopCartBean);
                            } else {
                                // count adds up the unselected rows that are still available,
                                // which is the number of items left in the cart after this order;
                                // it is sent as "cart_count".
                                if (shopCartBean.getStocks() > 0 && TextUtils.equals(shopCartBean.getStatus(), "1")) {
                                    count += shopCartBean.getNum();
                                }
                            }
                        }

                        if (list.size() < 1) {
                            toast("您没有选择商品哦");
                        } else {
                            for (ShopCartBean shopCartBean : list) {
                                if (shopCartBean.getNum() > shopCartBean.getStocks()) {
                                    throw new Exception();
                                }
                            }
                            LogUtils.e(count);
                            Intent intent = new Intent(getContext(), OrderConfimActivity.class);
                            intent.putExtra("select_list", (Serializable) list);
                            intent.putExtra("cart_count", count);
                            intent.putExtra("tag", 1);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        toast("含有库存不足商品，请修改商品数量");
                    }

                } else if (status == 1) {
                    // Ids of the rows marked for delete are joined with commas, e.g. "12,15". An
                    // empty result means nothing was marked.
                    String cartIds = "";
                    for (ShopCartBean shopCartBean : mList) {
                        if (shopCartBean.isDelete()) {
                            if (cartIds.length() < 1) {
                                cartIds = shopCartBean.getCart_id();
                            } else {
                                cartIds = cartIds + "," + shopCartBean.getCart_id();
                            }
                        }
                    }
                    if (cartIds.length() < 1) {
                        toast("您没有选择商品哦");
                    } else {
                        final String finalCartIds = cartIds;
                        // The positive button carries the cancel label and only closes the dialog;
                        // the negative button carries the delete label and sends the request,
                        // whose success reaches deleteSuccess.
                        deleteDialog = new ShopCustomDialog.Builder(getContext())
                                .setMessage("您确定要删除商品？")
                                .setPositiveButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        mPresenter.deleteShopCart(getContext(), SPUtils.getInstance().getString("uid"), finalCartIds);
                                    }
                                }).create();
                        deleteDialog.show();
                    }
                }
                break;
            case R.id.tv_go_to_home:
                // Inside MainActivity the host switches to its home fragment; inside
                // ShopCartActivity a new MainActivity is started; any other host does nothing.
                if (getActivity() instanceof MainActivity) {
                    MainActivity activity = (MainActivity) getActivity();
                    activity.getHomeFragment();
                } else if (getActivity() instanceof ShopCartActivity) {
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    public static String getDoubledata(double d) {
        // Always two decimal places and at least one integer digit, rounded half-even by
        // DecimalFormat, e.g. 0.5 gives "0.50" and 1234.567 gives "1234.57". The decimal separator
        // comes from the default locale.
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(d);
    }

    @Override
    public void toast(String msg) {
        // Every message, warnings included, is shown through the success-style toast.
        ToastUtils.getInstance().showSuccessToast(getContext(), msg, Toast.LENGTH_SHORT);
    }
}
