/*
 * Shows a bottom bar of four tabs plus a scan button, and swaps child fragments inside one frame.
 * Each tab switch resets every tab's look, hides every child fragment already created and
 * highlights the chosen tab with an icon animation from MainPresenter. It then adds that tab's
 * fragment on the first visit, or shows the kept instance, and commits. While resumed, a
 * "cart_count" RxBus stream drives the cart badge. The scan button opens ScanActivity, whose
 * result comes back as a toast. The presenter and bindings are made in onCreateView and released
 * in onDestroy.
 */
package com.telvaza.shop.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseFragment;
import com.telvaza.shop.module.assort.AssortFragment;
import com.telvaza.shop.module.home.HomeFragment;
import com.telvaza.shop.module.mine.MineFragment;
import com.telvaza.shop.module.shopcart.ShopCartFragment;
import com.telvaza.shop.utils.RxBus;
import com.telvaza.shop.utils.ToastUtils;
import com.telvaza.shop.zxing.ScanActivity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MainFragment extends BaseFragment implements MainContract.View {

    @BindView(R.id.frag_main)
    FrameLayout mFragMain;
    @BindView(R.id.iv_home)
    ImageView mIvHome;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.ll_home)
    LinearLayout mLlHome;
    @BindView(R.id.iv_assort)
    ImageView mIvAssort;
    @BindView(R.id.tv_assort)
    TextView mTvAssort;
    @BindView(R.id.ll_assort)
    LinearLayout mLlAssort;
    @BindView(R.id.iv_broom)
    ImageView mIvBroom;
    @BindView(R.id.tv_broom)
    TextView mTvBroom;
    @BindView(R.id.ll_broom)
    LinearLayout mLlBroom;
    @BindView(R.id.iv_shoo_cart)
    ImageView mIvShooCart;
    @BindView(R.id.tv_shoo_cart)
    TextView mTvShooCart;
    @BindView(R.id.ll_shoo_cart)
    RelativeLayout mLlShooCart;
    @BindView(R.id.iv_mine)
    ImageView mIvMine;
    @BindView(R.id.tv_mine)
    TextView mTvMine;
    @BindView(R.id.tv_shop_count)
    TextView mTvShopCount;
    @BindView(R.id.ll_mine)
    LinearLayout mLlMine;


    /**
     * Created in onCreateView before the first setTabSelection, which already calls roteImage on
     * it.
     */
    private MainContract.Presenter mPresenter;

    private HomeFragment mHomeFragment;//首页碎片
    private AssortFragment mAssortFragment;//分类碎片
    private ShopCartFragment mShopCartFragment;//购物车碎片
    private MineFragment mMineFragment;//我的碎片
    /**
     * Reassigned by every tab switch, because a transaction is committed once and never reused.
     */
    private FragmentTransaction fragmentTransaction;

    private View root;
    private Unbinder mUnbinder;
    /**
     * Registered in onCreateView, subscribed in onResume and unregistered in onDestroy, always
     * under the same "cart_count" key.
     */
    private Observable<Integer> countObservable;//购物车数量订阅者
    /**
     * Holds the current badge subscription so onResume can drop it before subscribing again.
     */
    private Subscription countSubscription;

    private final int CODE_BROOM = 1000;//二维码扫描 请求码

    public MainFragment() {
        // Required empty public constructor
    }


    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding must come before setTabSelection, because clearSelection and the highlight code
        // write to the bound views.
        mUnbinder = ButterKnife.bind(this, root);
        mPresenter = new MainPresenter(this);
        //第一次默认选中首页
        setTabSelection(0);
        // Registering here means the stream already exists when the first onResume subscribes to
        // it.
        countObservable = RxBus.get().register("cart_count", Integer.class);
        return root;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Only empty slots are filled, so restored child fragments are picked up again and a known
        // instance is never replaced; a child of any other type is ignored.
        if (mHomeFragment == null && childFragment instanceof HomeFragment) {
            mHomeFragment = (HomeFragment) childFragment;
        } else if (mAssortFragment == null && childFragment instanceof AssortFragment) {
            mAssortFragment = (AssortFragment) childFragment;
        } else if (mShopCartFragment == null && childFragment instanceof ShopCartFragment) {
            mShopCartFragment = (ShopCartFragment) childFragment;
        } else if (mMineFragment == null && childFragment instanceof MineFragment) {
            mMineFragment = (MineFragment) childFragment;
        }
    }

    /**
     * 切换至首页
     */
    public void toHomeFragment() {
        // Runs the same steps as case 0 of setTabSelection; MainActivity.getHomeFragment reaches
        // the home tab through here.
        clearSelection();
        // Uses the child fragment manager, so the tab fragments are owned by this fragment and
        // onAttachFragment sees them again when they are restored.
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        hideFragments(fragmentTransaction);
        mPresenter.roteImage(mIvHome);
        mIvHome.setImageResource(R.mipmap.ic_home_select);
        mTvHome.setTextColor(getResources().getColor(R.color.color_040E25));
        if (mHomeFragment == null) {
            // 如果HomeFragment为空，则创建一个并添加到界面上
            mHomeFragment = HomeFragment.newInstance();
            fragmentTransaction.add(R.id.frag_main, mHomeFragment);
        } else {
            // 如果HomeFragment不为空，则直接将它显示出来
            fragmentTransaction.show(mHomeFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param pos 每个tab页对应的下标。0表示首页，1表示分类，2表示购物车，3表示我的。
     */
    private void setTabSelection(int pos) {
        // A pos outside 0 to 3 matches no case: all tabs end unselected, every created fragment is
        // hidden and an empty transaction is committed.
        clearSelection();
        // 开启一个Fragment事务
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(fragmentTransaction);
        // In each case the first visit adds the fragment, and later visits show the same instance
        // again, so its state is kept.
        switch (pos) {
            case 0:
                mPresenter.roteImage(mIvHome);
                mIvHome.setImageResource(R.mipmap.ic_home_select);
                mTvHome.setTextColor(getResources().getColor(R.color.color_040E25));
                if (mHomeFragment == null) {
                    // 如果HomeFragment为空，则创建一个并添加到界面上
                    mHomeFragment = HomeFragment.newInstance();
                    fragmentTransaction.add(R.id.frag_main, mHomeFragment);
                } else {
                    // 如果HomeFragment不为空，则直接将它显示出来
                    fragmentTransaction.show(mHomeFragment);
                }
                break;
            case 1:
                mPresenter.roteImage(mIvAssort);
                mIvAssort.setImageResource(R.mipmap.ic_assort_select);
                mTvAssort.setTextColor(getResources().getColor(R.color.color_040E25));
                if (mAssortFragment == null) {
                    // 如果AssortFragment为空，则创建一个并添加到界面上
                    mAssortFragment = AssortFragment.newInstance();
                    fragmentTransaction.add(R.id.frag_main, mAssortFragment);
                } else {
                    // 如果AssortFragment不为空，则直接将它显示出来
                    fragmentTransaction.show(mAssortFragment);
                }
                break;
            case 2:
                mPresenter.roteImage(mIvShooCart);
                mIvShooCart.setImageResource(R.mipmap.ic_shopcart_select);
                mTvShooCart.setTextColor(getResources().getColor(R.color.color_040E25));
                if (mShopCartFragment == null) {
                    // 如果ShopCartFragment为空，则创建一个并添加到界面上
                    mShopCartFragment = ShopCartFragment.newInstance(0);
                    fragmentTransaction.add(R.id.frag_main, mShopCartFragment);
                } else {
                    // 如果ShopCartFragment不为空，则直接将它显示出来
                    fragmentTransaction.show(mShopCartFragment);
                }
                break;
            case 3:
                mPresenter.roteImage(mIvMine);
                mIvMine.setImageResource(R.mipmap.ic_mine_select);
                mTvMine.setTextColor(getResources().getColor(R.color.color_040E25));
                if (mMineFragment == null) {
                    // 如果MineFragment为空，则创建一个并添加到界面上
                    mMineFragment = MineFragment.newInstance();
                    fragmentTransaction.add(R.id.frag_main, mMineFragment);
                } else {
                    // 如果MineFragment不为空，则直接将它显示出来
                    fragmentTransaction.show(mMineFragment);
                }
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {
        // Only the four tab icons and labels are reset; the scan button's views keep their look.
        mIvHome.setImageResource(R.mipmap.ic_home_unselect);
        mIvAssort.setImageResource(R.mipmap.ic_assort_unselect);
        mIvShooCart.setImageResource(R.mipmap.ic_shopcart_unselect);
        mIvMine.setImageResource(R.mipmap.ic_mine_unselect);
        mTvHome.setTextColor(getResources().getColor(R.color.color_5D6066));
        mTvAssort.setTextColor(getResources().getColor(R.color.color_5D6066));
        mTvShooCart.setTextColor(getResources().getColor(R.color.color_5D6066));
        mTvMine.setTextColor(getResources().getColor(R.color.color_5D6066));
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // A tab never visited still has a null fragment and is skipped, so only created fragments
        // go into the transaction.
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mAssortFragment != null) {
            transaction.hide(mAssortFragment);
        }
        if (mShopCartFragment != null) {
            transaction.hide(mShopCartFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }


    @Override
    public void toast(String message) {
        // Called from onActivityResult to show the scanned text.
        ToastUtils.getInstance().showSuccessToast(getContext(), message, Toast.LENGTH_SHORT);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Drops the subscription from an earlier resume, so each resume leaves exactly one
        // subscriber.
        if (countSubscription != null) {
            countSubscription.unsubscribe();
        }
        // Counts are delivered on the main thread because they change a view.
        countSubscription = countObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer count) {
                // Example: a count of 0 or less hides the badge, 5 shows "5", and 100 or more
                // shows the ellipsis instead of a number.
                if (count < 1) {
                    mTvShopCount.setVisibility(View.GONE);
                } else if (count > 99) {
                    mTvShopCount.setText("···");
                    mTvShopCount.setVisibility(View.VISIBLE);
                } else {
                    mTvShopCount.setText(count + "");
                    mTvShopCount.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.ll_home, R.id.ll_assort, R.id.ll_broom, R.id.ll_shoo_cart, R.id.ll_mine})
    public void onViewClicked(View view) {
        // For the four tabs, the animation and label colour are applied first; setTabSelection
        // then clears and reapplies the highlight for the matching index.
        switch (view.getId()) {
            case R.id.ll_home:
                mPresenter.roteImage(mIvHome);
                mTvHome.setTextColor(getResources().getColor(R.color.color_040E25));
                setTabSelection(0);
                break;
            case R.id.ll_assort:
                mPresenter.roteImage(mIvAssort);
                mTvAssort.setTextColor(getResources().getColor(R.color.color_040E25));
                setTabSelection(1);
                break;
            case R.id.ll_broom:
                // The scan button does not change the selected tab; its answer returns to
                // onActivityResult under CODE_BROOM.
                Intent openCameraIntent = new Intent(getContext(), ScanActivity.class);
                startActivityForResult(openCameraIntent, CODE_BROOM);
                break;
            case R.id.ll_shoo_cart:
                mPresenter.roteImage(mIvShooCart);
                mTvShooCart.setTextColor(getResources().getColor(R.color.color_040E25));
                setTabSelection(2);
                break;
            case R.id.ll_mine:
                mPresenter.roteImage(mIvMine);
                mTvMine.setTextColor(getResources().getColor(R.color.color_040E25));
                setTabSelection(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan started here is handled, and its "result" string extra is shown
        // as a toast.
        if (requestCode == CODE_BROOM && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            //展示结果到前台
            toast(scanResult);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the running tab icon animation while the fragment is paused.
        mPresenter.onPuse();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bound views and listeners are cleared first. The presenter's animation is then
        // cancelled, and the cart stream is unregistered under the key it was registered with.
        mUnbinder.unbind();
        mPresenter.onDestory();
        if (countObservable != null) {
            RxBus.get().unregister("cart_count", countObservable);
        }
    }
}
