/*
 * Shows goods as swipeable pages, one page per category entry passed in the intent, under a
 * scrolling tab strip. onCreate reads the extras first, then initView finds the start page by
 * matching cid, sets the title, builds the tabs and the pager adapter, and jumps to that page.
 * Tabs and pager stay in step through ViewPagerHelper and through tab clicks. A page change
 * retitles the screen only when tag is 0; otherwise the fixed share title stays. The search icon
 * opens SearchActivity.
 */
package com.telvaza.shop.module.home.goodsAssortList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.model.HomeData;
import com.telvaza.shop.module.home.search.SearchActivity;
import com.telvaza.shop.widegt.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class GoodsAssortListActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    ImageButton mTvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_goods_list)
    ViewPager mVpGoodsList;

    private int cid;// 二级分类id
    /**
     * 0 is the normal path. Any other value shows the share string as the title and is also passed
     * on to GoodsListVPAdapter.
     */
    private int tag;// 区别一级分类下进入(赠送分享时没有一级分类)
    private String store_id;// 选择门店后的id
    /**
     * Null when the "assort" extra is absent. In that case initView skips the title, tabs and
     * pager altogether.
     */
    private List<HomeData.CategoryBean> mAssortList;// 一级分类所有二级分类数据

    @Override
    public int getContentViewId() {
        return R.layout.fragment_goods_assort_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initIntent fills the fields that initView reads.
        initIntent();
        initView();
    }

    private void initIntent() {
        tag = getIntent().getIntExtra("tag",0);
        // Falls back to 141 when the extra is absent. If no entry has this cid, getAssortPos gives
        // 0 and the first tab opens.
        cid = getIntent().getIntExtra("cid",141);
        store_id = getIntent().getStringExtra("store_id");
        // Unchecked cast: the extra must hold a serializable list of CategoryBean, or this throws
        // ClassCastException.
        mAssortList = (List<HomeData.CategoryBean>) getIntent().getSerializableExtra("assort");
        if(!TextUtils.isEmpty(store_id)&&mAssortList==null){
            //根据id去请求接口
        }

    }

    private void initView() {
        mIvRight.setImageResource(R.mipmap.ic_search);
        mIvRight.setVisibility(View.VISIBLE);
        // getAssortPos returns 0 for a null list, so pos is defined even before the check below.
        int pos = getAssortPos(cid);

        if(mAssortList!=null){
            if(tag==0){
                mTvTitle.setText(mAssortList.get(pos).getTitle());
            }else{
                // 分享时调用，显示分享
                mTvTitle.setText(getResources().getString(R.string.free_share));
            }
            initIndicator();
            // Runs after initIndicator because that is where the pager gets its adapter. For
            // example, cids [10, 141, 25] with cid 141 give pos 1, so the second tab opens.
            mVpGoodsList.setCurrentItem(pos);
        }
    }

    /**
     * A linear search that returns the index of the first entry whose cid matches, so duplicates
     * resolve to the earliest one. No match, or a null list, gives 0: for example, cids [10, 141,
     * 25] with cid 99 give 0.
     */
    private int getAssortPos(int cid) {
        if(mAssortList!=null){
            for (int i = 0; i <mAssortList.size() ; i++) {
                if(mAssortList.get(i).getCid()==cid){
                    return i;
                }
            }
            return 0;
        }else {
            return 0;
        }
    }

    private void initIndicator() {
        mIndicator.setBackgroundColor(getResources().getColor(R.color.color_FFCB00));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads mAssortList on each call, and initIndicator only runs when that list is
                // non-null.
                return mAssortList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mAssortList.get(index).getTitle());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_5D6066));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_040E25));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's listener keeps its own position. A tap
                        // moves the pager, and the bound indicator follows.
                        mVpGoodsList.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setColors(getResources().getColor(R.color.color_040E25));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the underline
        // tracks swipes as well as taps.
        ViewPagerHelper.bind(mIndicator, mVpGoodsList);
        // Pages come from GoodsListVPAdapter, built from store_id, the category list and tag,
        // using the activity's fragment manager.
        mVpGoodsList.setAdapter(new GoodsListVPAdapter(store_id,mAssortList,tag,getSupportFragmentManager()));

        mVpGoodsList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With a non-zero tag, the share title set in initView stays for every page.
                if(tag==0){
                    //正常流程进去需要更新title
                    mTvTitle.setText(mAssortList.get(position).getTitle());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.tv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.iv_right:
                //跳转到搜索页面
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }


}
