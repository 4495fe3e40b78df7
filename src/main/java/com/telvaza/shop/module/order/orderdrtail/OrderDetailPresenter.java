/*
 * Loads one order's details for a view, picks a tip text from the order's status, and runs the
 * cancel and refund requests. getOrderDtaile sends uid and order_id through HttpMethods. On an
 * answer it stores the bean, cancels any running timer, sets the tip, then passes the bean and its
 * list to the view. For status "0" a CountDownTime ticks once a second into progressUntilFinished,
 * and when it finishes it calls onFinish, which loads the details again. cancelOrder and
 * orderRefund reload the details on success, and onDestory must be called when the view goes away.
 */
package com.telvaza.shop.module.order.orderdrtail;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.OrderDetailBean;
import com.telvaza.shop.utils.DateTools;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.widegt.CountDownTime;

public class OrderDetailPresenter implements OrderDetailContract.Presenter, CountDownTime.ICountDownTime {
    private OrderDetailContract.View mView;
    private Context mContext;
    private String order_id;
    private String uid;
    /**
     * Set only by startCountDown and kept so that a new answer or onDestory can cancel the running
     * countdown.
     */
    private CountDownTimer downTimer;
    /**
     * The last loaded order, replaced on each successful load.
     */
    private OrderDetailBean mOrderDetailBean;
    public OrderDetailPresenter(Context context, String order_id, OrderDetailContract.View view) {
        mView = view;
        mContext = context;
        this.order_id = order_id;
        // Read once here, so every request from this presenter sends the id stored when it was
        // built.
        this.uid = SPUtils.getInstance().getString("uid");
    }

    @Override
    public void onDestory() {
        // Cancelling and dropping the timer stops ticks and the reload in onFinish from running
        // after the screen is gone. Dropping the view makes an answer that comes later end there.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        mView = null;
    }

    private void startCountDown(long timeCount, long timeMin) {//开始倒计时
        // The presenter itself receives the ticks and the finish callback, and keeping the
        // returned timer lets it be cancelled later.
        downTimer = new CountDownTime(timeCount, timeMin, this).start();
    }

    @Override
    public void getOrderDtaile() {
        SubscriberOnNextListener<OrderDetailBean> subscriberOnNextListener = new SubscriberOnNextListener<OrderDetailBean>() {
            @Override
            public void onNext(OrderDetailBean orderDetailBean) {
                // The answer can arrive after onDestory has cleared the view, and it is then
                // dropped without storing the bean.
                if (mView == null) {
                    return;
                }
                mOrderDetailBean = orderDetailBean;
                // A reload from onFinish, cancel or refund would otherwise leave an old timer
                // ticking alongside the new one.
                if (downTimer!=null){
                    downTimer.cancel();
                }
                if(TextUtils.equals(mOrderDetailBean.getStatus(),"0")){
                    long finish_time = mOrderDetailBean.getFinish_time();//秒
                    long now = System.currentTimeMillis()/1000;
                    // Seconds left: finish_time 1000125 with now 1000000 gives 125, so the tip
                    // shows DateTools.change(125) and a 125000 ms timer ticking every 1000 ms
                    // starts.
                    long time  = finish_time -now;
                    String times = DateTools.change((int) time);
                    mView.setOrderTip("订单将在<font color='#FF4C4C'>" + times + "</font>后关闭",null);
                    // At zero or past the deadline no timer starts, so the tip keeps this one-off
                    // text and no reload follows.
                    if (time>0){
                        startCountDown(time*1000,1000);
                    }

                }else if(TextUtils.equals(mOrderDetailBean.getStatus(),"5")){
                    mView.setOrderTip("<font color='#FF4C4C'>" + "24"  + "</font>小时未取货将自动取消订单",null);


                }else if (TextUtils.equals(mOrderDetailBean.getStatus(),"10")){
                    if (TextUtils.equals(mOrderDetailBean.getOver_status(),"1")){
                        mView.setOrderTip("已用<font color='#FF4C4C'>" + mOrderDetailBean.getDay() + "</font>天，租金总计<font color='#FF4C4C'>¥" + mOrderDetailBean.getUse_price_total() + "</font>，您当前租金将要等于商品押金了，请尽快归还哦～否则系统将扣除您全部押金",null);
                    }else {
                        mView.setOrderTip("已用<font color='#FF4C4C'>" + mOrderDetailBean.getDay() + "</font>天，租金总计<font color='#FF4C4C'>¥" + mOrderDetailBean.getUse_price_total() +"</font>",null);
                    }
                }else if(TextUtils.equals(mOrderDetailBean.getStatus(),"11")){
                    mView.setOrderTip("买家已还货",null);
                }else if(TextUtils.equals(mOrderDetailBean.getStatus(),"15")){
                    if (TextUtils.equals(mOrderDetailBean.getComplete_status(),"1")){
                        mView.setOrderTip("由于您的租金已经等于商品押金，平台视为您已经购买该商品",null);
                    }else {
                        mView.setOrderTip("订单已完成",null);
                    }
                }else if(TextUtils.equals(mOrderDetailBean.getStatus(),"20")){
                    // Only this branch passes a second argument, the bean's reason; every other
                    // branch passes null.
                    mView.setOrderTip("订单已取消",mOrderDetailBean.getReason());
                }
                // Runs for every status, including codes that no branch matches, which leave the
                // tip as it was.
                mView.setGoodsInfo(mOrderDetailBean);
                mView.setInfoList(mOrderDetailBean.getList());

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        // ProgressSubscriber wraps the listener with the context, and the onCompleted and
        // onFailure callbacks here do nothing.
        HttpMethods.getInstance().getOrderDetail(new ProgressSubscriber<OrderDetailBean>(subscriberOnNextListener,mContext),uid,order_id);
    }

    @Override
    public void cancelOrder() {
        SubscriberOnNextListener<Object> subscriberOnNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView == null) {
                    return;
                }
                // On success the details are fetched again so the screen shows the server's new
                // status.
                getOrderDtaile();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        HttpMethods.getInstance().cancelOrder(new ProgressSubscriber<Object>(subscriberOnNextListener,mContext),uid,order_id);
    }


    @Override
    public void orderRefund(String reason) {
        SubscriberOnNextListener<Object> subscriberOnNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView == null) {
                    return;
                }
                // getOrderDtaile only starts a request, so refundSuccess runs before the reloaded
                // details arrive.
                getOrderDtaile();
                mView.refundSuccess();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        HttpMethods.getInstance().orderRefund(new ProgressSubscriber<Object>(subscriberOnNextListener,mContext),uid,order_id,reason);

    }

    @Override
    public void onFinish(boolean finish) {
        // Reloads only when the callback reports true, and the new status decides whether a
        // countdown starts again.
        if (finish){
            getOrderDtaile();
        }

    }

    @Override
    public void progressUntilFinished(long millisUntilFinished) {
        // The cast binds to millisUntilFinished before the division, so 59000 ms becomes 59
        // seconds for DateTools.change.
        String times = DateTools.change((int) millisUntilFinished/1000);
        mView.setOrderTip("订单将在<font color='#FF4C4C'>" + times + "</font>后关闭",null);
    }
}
