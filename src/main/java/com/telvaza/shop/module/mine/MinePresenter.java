/*
 * Fetches the signed-in user's profile over HTTP and hands it to the view. The uid is read from
 * preferences once, in the constructor, so each presenter uses the uid from when it was built.
 * onDestory clears the view reference so that responses arriving afterwards are dropped.
 */
package com.telvaza.shop.module.mine;

import android.content.Context;

import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.MineUserDataBean;
import com.telvaza.shop.utils.SPUtils;

public class MinePresenter implements MineContract.Presenter {
    private Context context;
    private MineContract.View mView;
    private String uid;

    public MinePresenter(Context context, MineContract.View mView) {
        this.context = context;
        this.mView = mView;
        this.uid = SPUtils.getInstance().getString("uid");
    }

    @Override
    public void onDestory() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getMineUserData() {
        SubscriberOnNextListener<MineUserDataBean> onNextListener = new SubscriberOnNextListener<MineUserDataBean>() {
            @Override
            public void onNext(MineUserDataBean userDataBean) {
                // The null check discards results that arrive after onDestory. Completion and
                // failure have empty handlers, so on an error the view keeps what it showed.
                if (mView != null) mView.getMineUserData(userDataBean);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        };

        // The response goes through ProgressSubscriber to onNextListener; context is passed to the
        // subscriber along with the listener.
        HttpMethods.getInstance().getUserinfo(new ProgressSubscriber<>(onNextListener, context), uid);
    }
}
