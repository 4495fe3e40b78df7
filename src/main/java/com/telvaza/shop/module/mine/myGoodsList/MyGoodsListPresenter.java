/*
 * Requests the in-use goods list for the user id stored in SPUtils and hands each reply to the
 * view. All callbacks check mView, so after onDestory clears it, replies from a request still
 * running are ignored.
 */
package com.telvaza.shop.module.mine.myGoodsList;

import android.content.Context;

import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.InUseGoodsListBean;
import com.telvaza.shop.utils.SPUtils;

import java.util.List;

public class MyGoodsListPresenter implements MyGoodsListContract.Presenter {

    private MyGoodsListContract.View mView;
    private Context context;
    private String uid;

    public MyGoodsListPresenter(Context context, MyGoodsListContract.View mView) {
        this.context = context;
        this.mView = mView;
        // The id is read once, when the presenter is built. Because the activity resumes with the
        // same presenter, every refresh uses this same id.
        this.uid = SPUtils.getInstance().getString("uid"); // 用户Id
    }


    @Override
    public void onDestory() {
        // Only the view reference is cleared. Requests already sent are not cancelled, so their
        // callbacks depend on this null check.
        if (mView != null) {
            mView = null;
        }
    }

    /**
     * 获取在用物品列表
     */
    @Override
    public void getInUseGoodsList() {
        SubscriberOnNextListener<List<InUseGoodsListBean>> listener = new SubscriberOnNextListener<List<InUseGoodsListBean>>() {
            @Override
            public void onNext(List<InUseGoodsListBean> inUseGoodsListBean) {
                // The list is forwarded even when it is empty. The activity handles that case
                // itself.
                if (mView != null) mView.getInUseGoodsListData(inUseGoodsListBean);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {
                if (mView != null) mView.onFailure();
            }
        };
        // Every call starts a new request. Calls from onResume and retry taps are not merged and
        // can run at the same time.
        HttpMethods.getInstance().getInUseGoodsList(new ProgressSubscriber<>(listener, context), uid);
    }
}
