/*
 * Renders the shop's home screen and acts as the view for a HomePresenter created in onCreateView.
 * On creation it asks the presenter to initialise data and to check for an update against the
 * installed version name. The presenter's callbacks then fill the banner, the category grid and
 * the item list, show the selected store, and drive the update dialog, the download progress
 * dialog and the APK install. Coordinates and store_id from the last home data are kept in fields
 * and reused for pull-to-refresh, store-choice results and the intents that open category and
 * detail screens. Location permission and GPS state decide whether the presenter resolves location
 * or the user is asked to choose a store.
 */
package com.telvaza.shop.module.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseApplication;
import com.telvaza.shop.base.BaseFragment;
import com.telvaza.shop.model.HomeData;
import com.telvaza.shop.model.ShopChooseBean;
import com.telvaza.shop.module.home.GoodsDetail.GoodsDetailActivity;
import com.telvaza.shop.module.home.goodsAssortList.GoodsAssortListActivity;
import com.telvaza.shop.module.home.search.SearchActivity;
import com.telvaza.shop.module.home.shopchoose.ShopChooseActivity;
import com.telvaza.shop.module.order.orderlist.OrderListActivity;
import com.telvaza.shop.utils.AppUtils;
import com.telvaza.shop.utils.BannerImageLoader;
import com.telvaza.shop.utils.LocationUtils;
import com.telvaza.shop.utils.RxBus;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.utils.ScreenUtils;
import com.telvaza.shop.utils.ToastUtils;
import com.telvaza.shop.widegt.MyClassicsHeader;
import com.telvaza.shop.widegt.ShopCustomDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.View {
    @BindView(R.id.iv_home_location)
    ImageView mIvHomeLocation;
    @BindView(R.id.tv_home_location)
    TextView mTvHomeLocation;
    @BindView(R.id.iv_home_search)
    ImageView mIvHomeSearch;
    @BindView(R.id.banner_home)
    Banner mBannerHome;
    @BindView(R.id.tv_home_title)
    TextView mTvHomeTitle;
    @BindView(R.id.rv_home_assort)
    RecyclerView mRvHomeAssort;
    @BindView(R.id.rv_home_item)
    RecyclerView mRvHomeItem;

    private Unbinder mUnbinder;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    private HomeContract.Presenter mPresenter;
    private ShopCustomDialog customDialog;
    /**
     * Request code shared by every startActivityForResult call in this fragment, including the
     * order list opened from the over dialog.
     */
    private final int CODE_CHOOSE_SHOP = 1000;
    private ProgressDialog mProgressDialog;//安装包下载进度

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    private final int REQUEST_CODE_PERMISSION = 2000;
    /**
     * Last longitude, set from home data or a chosen store and sent again on pull-to-refresh; it
     * stays null until one of those arrives.
     */
    private String mLong;
    /**
     * Latitude paired with mLong, updated at the same points.
     */
    private String mlatu;
    private BaseQuickAdapter homeSortAdapter;
    private BaseQuickAdapter homeItemAdapter;
    /**
     * Categories from the latest home data, passed as the assort extra by category clicks, item
     * "more" clicks and banner clicks.
     */
    private List<HomeData.CategoryBean> mCategoryBeanList;
    /**
     * Store id from the latest home data, also persisted under store_id in SPUtils; category
     * clicks are blocked while it is null or empty.
     */
    private String store_id;
    private ShopCustomDialog updadaDialog;
    private ShopCustomDialog overDialog;
    /**
     * 标识是否是第一次进入，如果是第一次进入，强制弹窗
     */
    private boolean isShowOver = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before initView, which reads the bound title and refresh layout, and
        // the presenter must exist before initView calls into it.
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter = new HomePresenter(this);
        initView();
        return view;
    }

    private void initView() {
        mTvHomeTitle.setText(getResources().getString(R.string.app_name));
        mPresenter.initData(getContext());
        // The update check compares against the installed version name; a needed update comes back
        // through showUpdataDialog.
        mPresenter.checkUpdata(getContext(), AppUtils.getLocalVersionName(getContext()));
        initRefrsh();
    }

    private void initRefrsh() {
        // Load-more is disabled, so only pull-down refresh is active and the onLoadmore callback
        // stays empty.
        mRefreshlayout.setEnableLoadmore(false);
        mRefreshlayout.setHeaderHeight(60);
        mRefreshlayout.setRefreshHeader(new MyClassicsHeader(getContext()));
        mRefreshlayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reuses the stored uid and the last known coordinates; initData calls
                // finishRefresh when the new data arrives.
                mPresenter.getHomeData(getContext(), SPUtils.getInstance().getString("uid"), mLong, mlatu);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }
        });
    }

    /**
     * 下载完成，安装APK文件
     */
    @Override
    public void installApk(String path, String name) {
        // Points an ACTION_VIEW intent with the APK MIME type at path/name, then finishes the
        // activity and ends the process right after starting the installer.
        File file = new File(path, name);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type = "application/vnd.android.package-archive";
        intent.setDataAndType(Uri.fromFile(file), type);
        startActivity(intent);
        getActivity().finish();
        System.exit(0);
    }

    @Override
    public void initData(HomeData data, String longitude, String latitude) {
        // Coordinates are stored first so later refreshes reuse them; store_id is then read from
        // the store and persisted before the lists are rebuilt.
        mLong = longitude;
        mlatu = latitude;
        store_id = data.getStore().getStore_id();
        SPUtils.getInstance().put("store_id", store_id);
        setBannerData(data.getBanner());
        setAssortData(data.getCategory());
        setFreeList(data.getList());
        setShop(data.getStore());
        // The response's cart count is posted on RxBus under the key cart_count as an Integer.
        RxBus.get().post("cart_count", Integer.valueOf(data.getCart_num()));
        // The over dialog appears only when the response carries non-empty over text and the
        // dialog has not yet been shown in this fragment.
        if (!TextUtils.isEmpty(data.getOver_text()) && isShowOver) {
            showOverDialog();
        }
        mRefreshlayout.finishRefresh();
    }

    private void setFreeList(final List<HomeData.ListBean> childList) {
        // A new adapter is built on every home data load instead of updating the existing one.
        homeItemAdapter = new HomeItemAdapter(R.layout.item_home_item, childList,getContext());
        homeItemAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Both scroll directions are disabled and nested scrolling is turned off below, so this
        // list never scrolls on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvHomeItem.setLayoutManager(layoutManager);
        mRvHomeItem.setAdapter(homeItemAdapter);
        mRvHomeItem.setNestedScrollingEnabled(false);
        homeItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the "more" button reacts. It opens the category list with the row's is_free
                // value as tag, its cid, and the full category list.
                if (view.getId() == R.id.tv_item_more) {
                    Intent intent = new Intent(getContext(), GoodsAssortListActivity.class);
                    intent.putExtra("store_id", store_id);
                    intent.putExtra("tag", childList.get(position).getIs_free());
                    intent.putExtra("assort", (Serializable) mCategoryBeanList);
                    intent.putExtra("cid", childList.get(position).getCid());
                    startActivity(intent);
                }
            }
        });
    }

    @NonNull
    private void setAssortData(List<HomeData.CategoryBean> categoryBeanList) {
        mCategoryBeanList = categoryBeanList;
        // Three columns: for example, seven categories lay out as rows of 3, 3 and 1.
        homeSortAdapter = new HomeSortAdapter(getContext(), R.layout.item_home_sort, categoryBeanList);
        homeSortAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvHomeAssort.setLayoutManager(layoutManager);
        mRvHomeAssort.setAdapter(homeSortAdapter);
        homeSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsAssortListActivity.class);
                // A null or empty store_id stops navigation with the choose-shop toast, and the
                // intent built above is discarded.
                if (TextUtils.isEmpty(store_id)) {
                    ToastUtils.getInstance().showSuccessToast(getContext(), getResources().getString(R.string.choose_shop), Toast.LENGTH_SHORT);
                    return;
                }
                intent.putExtra("store_id", store_id);
                intent.putExtra("cid", mCategoryBeanList.get(position).getCid());
                // Category clicks always pass tag 0, while item "more" clicks pass the row's
                // is_free value.
                intent.putExtra("tag", 0);
                intent.putExtra("assort", (Serializable) mCategoryBeanList);
                startActivity(intent);
            }
        });
    }

    private void setBannerData(final List<HomeData.BannerBean> bannerBeanList) {
        List<String> pics = new ArrayList<>();
        // With no banners a single empty entry is added, so the banner still has one page; clicks
        // on it do nothing because the listener checks bannerBeanList.
        if (bannerBeanList == null || bannerBeanList.size() < 1) {
            pics.add("");
        } else {
            for (HomeData.BannerBean bannerBean : bannerBeanList) {
                pics.add(bannerBean.getImg_url());
            }
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBannerHome.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth();
        // Height keeps a 200:375 ratio to screen width: a 1080-pixel-wide screen gives 1080 * 200
        // / 375 = 576.
        params.height = params.width * 200 / 375;
        mBannerHome.setLayoutParams(params);
        mBannerHome.setBannerStyle(1);
        mBannerHome.setIndicatorGravity(5);
        mBannerHome.setBannerAnimation(Transformer.BackgroundToForeground);
        mBannerHome.setImages(pics);
        mBannerHome.setImageLoader(new BannerImageLoader(R.mipmap.ic_default_home));
        mBannerHome.setDelayTime(3000);
        if (pics != null && pics.size() > 0) {
            mBannerHome.start();
        }
        mBannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(final int position) {
                // Clicks map back to bannerBeanList by position. Type "1" opens goods detail with
                // sku_id, type "2" opens the category list with cid parsed to an Integer, and
                // other types do nothing.
                if (bannerBeanList != null && bannerBeanList.size() > 0) {
                    if (TextUtils.equals(bannerBeanList.get(position).getType(), "1")) {
                        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                        intent.putExtra("store_id", store_id);
                        intent.putExtra("sku_id", bannerBeanList.get(position).getSku_id());
                        startActivity(intent);
                    } else if (TextUtils.equals(bannerBeanList.get(position).getType(), "2")) {
                        Intent intent = new Intent(getContext(), GoodsAssortListActivity.class);
                        intent.putExtra("store_id", store_id);
                        intent.putExtra("cid", Integer.valueOf(bannerBeanList.get(position).getCid()));
                        // The assort extra is left out when no categories have loaded yet.
                        if (mCategoryBeanList != null) {
                            intent.putExtra("assort", (Serializable) mCategoryBeanList);
                        }
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_home_location, R.id.iv_home_search, R.id.tv_home_location})
    public void onViewClicked(View view) {
        // The location icon and the location text both open store choice for a result handled in
        // onActivityResult; search opens with a fade transition instead.
        switch (view.getId()) {
            case R.id.iv_home_location://跳转到店铺选择页面。
                Intent intent = new Intent(getContext(), ShopChooseActivity.class);
                startActivityForResult(intent, CODE_CHOOSE_SHOP);
                break;
            case R.id.iv_home_search:
                Intent searchIntent = new Intent(getContext(), SearchActivity.class);
                startActivity(searchIntent);
                getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                break;
            case R.id.tv_home_location:
                //跳转到店铺选择页面。
                Intent mintent = new Intent(getContext(), ShopChooseActivity.class);
                startActivityForResult(mintent, CODE_CHOOSE_SHOP);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLocationDialog() {
        // Shown when no location can be used. Confirming opens store choice, and cancelling still
        // loads home data so the screen fills.
        ShopCustomDialog.Builder builder = new ShopCustomDialog.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.address_no_choose));

        builder.setPositiveButton(getResources().getString(R.string.sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(getContext(), ShopChooseActivity.class);
                        startActivityForResult(intent, CODE_CHOOSE_SHOP);
                    }
                });

        builder.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Null coordinates are passed, so this reload carries no position, and
                        // mLong and mlatu keep their old values.
                        mPresenter.getHomeData(getContext(), SPUtils.getInstance().getString("uid"), null, null);
                    }
                });
        customDialog = builder.create();
        customDialog.show();
    }

    /**
     * 租金即将超过押金时的提醒弹窗
     */
    private void showOverDialog() {
        ShopCustomDialog.Builder builder = new ShopCustomDialog.Builder(getContext());
        builder.setMessage("您当前物品的租金马上超过押金了\n赶快去订单查看吧～");
        builder.setPositiveButton(getResources().getString(R.string.check_order),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // 跳转到订单界面
                        Intent intent = new Intent(getContext(), OrderListActivity.class);
                        intent.putExtra("tag", 3); // 默认跳转到租赁中
                        // Uses the shared request code, so its result also passes through
                        // onActivityResult.
                        startActivityForResult(intent, CODE_CHOOSE_SHOP);
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancelling also reloads home data without coordinates.
                        mPresenter.getHomeData(getContext(), SPUtils.getInstance().getString("uid"), null, null);
                    }
                });
        overDialog = builder.create();
        overDialog.show();
        // Set after show, so later initData calls skip this dialog.
        isShowOver = false;
    }


    @Override
    public void setShop(@Nullable HomeData.StoreBean storeBean) {
        // A null store shows the not_set label instead of a store title.
        if (storeBean == null) {
            mTvHomeLocation.setText(getResources().getString(R.string.not_set));
        } else {
            mTvHomeLocation.setText(storeBean.getMin_title());
        }
    }

    /**
     * Receives the result of the permission request made in requestPermission, matched by
     * REQUEST_CODE_PERMISSION.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION: {
                    // The phone identifier is stored under iemi only when AppUtils returns a
                    // non-empty value.
                    if (!TextUtils.isEmpty(AppUtils.getPhoneIEMI())) {
                        SPUtils.getInstance().put("iemi", AppUtils.getPhoneIEMI());
                    }
                    // With permissions granted, location is resolved only if GPS is on; otherwise
                    // the user is offered store choice.
                    if (LocationUtils.isOpenGPS(BaseApplication.getContext())) {
                        mPresenter.initLocation(getContext());
                    } else {
                        showLocationDialog();
                    }
                }
                break;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION: {
                    // Only a denied fine location permission triggers the store-choice dialog;
                    // other denials skip it.
                    if (deniedPermissions.contains("android.permission.ACCESS_FINE_LOCATION")) {
                        showLocationDialog();
                    }
                }
                break;
            }

            // Runs for any request code. If a denied permission was refused permanently, a
            // settings dialog asks the user to grant it by hand.
            if (AndPermission.hasAlwaysDeniedPermission(BaseApplication.getContext(), deniedPermissions)) {
                AndPermission.defaultSettingDialog(getContext())
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
        }
    };

    @Override
    public void requestPermission() {
        // If location permission is already held, the request is skipped and location starts at
        // once. Otherwise phone state, both location permissions and both storage permissions are
        // asked for together.
        if (AndPermission.hasPermission(getContext(), Permission.LOCATION)) {
            mPresenter.initLocation(getContext());
        } else {
            AndPermission.with(this)
                    .requestCode(REQUEST_CODE_PERMISSION)
                    .permission("android.permission.READ_PHONE_STATE","android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE")
                    .callback(permissionListener)
                    .start();
        }

    }

    /**
     * 弹窗选择是否更新版本
     * 0强制更新
     * 1不强制更新
     *
     * @param version_type 更新类型
     * @param version_txt  更新描述
     * @param url          更新地址
     */
    @Override
    public void showUpdataDialog(final int version_type, String version_txt, final String url) {
        ShopCustomDialog.Builder builder = new ShopCustomDialog.Builder(getContext());
        builder.setMessage(version_txt);
        builder.setPositiveButton(getResources().getString(R.string.sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Confirming hands the url to the presenter's load, whatever the version
                        // type.
                        mPresenter.load(url);
                    }
                });
        // Only version_type 1 gets a cancel button; any other value leaves confirm as the only
        // button added.
        if (version_type == 1) {
            builder.setNegativeButton(getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
        updadaDialog = builder.create();
        if (version_type != 1) {
            builder.deleteLine();
        }
        updadaDialog.show();
    }

    /**
     *显示安装包下载进度
     */
    @Override
    public void showLoading() {
        // The progress dialog is created once and reused for later downloads until onDestroy
        // clears it. Touches outside it do not cancel it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCanceledOnTouchOutside(false);

        }
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialog.dismiss();
        mProgressDialog.cancel();
    }

    @Override
    public void update(long total, long len) {
        // Both values are narrowed to int: for example, total 5000000 and len 1250000 show a
        // quarter-filled bar.
        mProgressDialog.setMax((int) total);
        mProgressDialog.setProgress((int) len);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止轮播
        mBannerHome.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay resumes each time the fragment returns to the foreground, pairing with
        // stopAutoPlay in onPause.
        mBannerHome.startAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each dialog that was created is dismissed and its reference nulled. The presenter is
        // released here only if onDestroyView has not already done so.
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog.cancel();
            customDialog = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestory();
            mPresenter = null;
        }
        if (overDialog != null) {
            overDialog.dismiss();
            overDialog.cancel();
            overDialog = null;
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog.cancel();
            mProgressDialog = null;
        }
    }

    @Override
    public void toast(String msg) {
        // Every presenter message uses the success toast style.
        ToastUtils.getInstance().showSuccessToast(getContext(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data reloads. The chosen shop_bean's coordinates replace
        // mLong and mlatu, and home data is fetched for them.
        if (requestCode == CODE_CHOOSE_SHOP && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ShopChooseBean.DataBean shopChooseBean = (ShopChooseBean.DataBean) data.getSerializableExtra("shop_bean");
                mLong = shopChooseBean.getLongitude();
                mlatu = shopChooseBean.getLatitude();
                mPresenter.getHomeData(getContext(), SPUtils.getInstance().getString("uid"), shopChooseBean.getLongitude(), shopChooseBean.getLatitude());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first. The presenter is then released and nulled, so onDestroy skips
        // it.
        mUnbinder.unbind();
        if (mPresenter != null) {
            mPresenter.onDestory();
            mPresenter = null;
        }
    }


}
