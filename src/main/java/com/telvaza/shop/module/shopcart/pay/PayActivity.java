/*
 * Shows the payment screen for one order and runs a WeChat or Alipay payment from it. The intent
 * supplies the price, number, order id, caller tag and deadline. The pay button asks PayPresenter
 * for payment data, which comes back through aliPay or wxPay. Alipay results arrive on mHandler
 * and WeChat results on the RxBus "tag" channel; both set payTag and switch among the pay, success
 * and failure panels. payTag then decides what leaving does: while unpaid and before the deadline,
 * a countdown dialog asks first; otherwise the screen exits according to the caller tag.
 */
package com.telvaza.shop.module.shopcart.pay;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.model.PayResult;
import com.telvaza.shop.model.WXBean;
import com.telvaza.shop.module.main.MainActivity;
import com.telvaza.shop.module.order.orderlist.OrderListActivity;
import com.telvaza.shop.utils.DateTools;
import com.telvaza.shop.utils.LogUtils;
import com.telvaza.shop.utils.RxBus;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PayActivity extends BaseActivity implements PayContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_left)
    ImageButton mTvLeft;
    @BindView(R.id.iv_alipay_choose)
    ImageView mIvAlipayChoose;
    @BindView(R.id.iv_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.iv_weixin_choose)
    ImageView mIvWeixinChoose;
    @BindView(R.id.iv_weixin)
    ImageView mIvWeixin;
    @BindView(R.id.tv_now_pay)
    TextView mTvNowPay;
    @BindView(R.id.ll_pay)
    LinearLayout mLlPay;
    @BindView(R.id.btn_order_success)
    Button mBtnOrderSuccess;
    @BindView(R.id.btn_back_home_success)
    Button mBtnBackHomeSuccess;
    @BindView(R.id.ll_pay_success)
    LinearLayout mLlPaySuccess;
    @BindView(R.id.btn_order_failed)
    Button mBtnOrderFailed;
    @BindView(R.id.btn_re_pay_failed)
    Button mBtnRePayFailed;
    @BindView(R.id.ll_pay_failed)
    LinearLayout mLlPayFailed;
    @BindView(R.id.tv_pay_price)
    TextView mTvPayPrice;
    @BindView(R.id.tv_pay_hint)
    TextView mTvPayHint;
    private TextView tv_countDown;
    private TextView title;
    private TextView left;
    private TextView right;
    /**
     * 0 selects WeChat and 1 selects Alipay. It starts at 0, so WeChat is used until the Alipay
     * icon is tapped.
     */
    private int payType = 0;
    private PayContract.Presenter mPresenter;
    private String price;
    /**
     * Caller tag from the intent, default 1. Values 1 and 2 choose different exits in payFinish
     * and in the dialog, and the value is also sent with each payment request.
     */
    private int tag;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built by showTimerDialog; onResume and onPause check whether it is showing before restarting
     * or stopping the timer.
     */
    private Dialog dialog;
    /**
     * Only CountDown creates a timer, and only while this is null. Every cancel therefore also
     * sets it to null, so the next CountDown counts from the current remaining time.
     */
    private CountDownTimer countDownTimer;
    /**
     * Stays 0 until a final result arrives: 1 after success, 2 after failure. Pending or cancelled
     * results leave it unchanged.
     */
    private int payTag;
    private Observable<Integer> addob;
    private Subscription paySubscription;
    private String orderId;
    private IWXAPI api;
    private String num;
    /**
     * Treated as seconds, because it is multiplied by 1000 before comparison with
     * System.currentTimeMillis. A missing extra gives 0, which counts as already past.
     */
    private Long finish_time;

    @Override
    public int getContentViewId() {
        return R.layout.activity_share_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent must run before initTitle, which displays the price read here.
        initIntent();
        initTitle();
        // Registered before onResume subscribes to it; onDestroy unregisters the same observable.
        addob = RxBus.get().register("tag",Integer.class);
    }

    private void initIntent() {
        price = getIntent().getStringExtra("price");
        num = getIntent().getStringExtra("num");
        tag = getIntent().getIntExtra("tag",1);
        orderId = getIntent().getStringExtra("order_id");
        finish_time = getIntent().getLongExtra("finish_time",0);
    }

    private void initTitle() {
        mTvTitle.setText(getResources().getString(R.string.confim_pay));
        mTvPayPrice.setText("¥"+price);
        mPresenter = new PayPresenter(this);
    }

    /**
     * Leaves exactly one of the three panels visible; payFailed below does the same for the
     * failure panel.
     */
    private void paySuccess() {
        mLlPay.setVisibility(View.GONE);
        mLlPaySuccess.setVisibility(View.VISIBLE);
        mLlPayFailed.setVisibility(View.GONE);
        mTvTitle.setText(getResources().getString(R.string.pay_success));
    }
    private void payFailed() {
        mLlPay.setVisibility(View.GONE);
        mLlPaySuccess.setVisibility(View.GONE);
        mLlPayFailed.setVisibility(View.VISIBLE);
        mTvTitle.setText(getResources().getString(R.string.pay_failure));
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // payFinish finishes where it should; back goes no further, so the dialog can stay.
            payFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unpaid (payTag 0) with time left shows the countdown dialog. Unpaid and expired shows a
     * timeout toast; then tag 1 opens the order list with tag 0, and tag 2 only finishes. After
     * any result (payTag 1 or 2), tag 1 finishes and tag 2 returns result code 111 with the order
     * id. Any other tag leaves the screen open.
     */
    private void payFinish() {
        if(payTag == 0){
            // Example: finish_time 1,000,000 gives 1,000,000,000 ms. With the clock at 999,990,000
            // ms, the 10,000 ms difference exceeds 1, so the dialog opens.
            if((finish_time*1000)-System.currentTimeMillis()>1){
                showTimerDialog();
            }else{
                toast(getResources().getString(R.string.shop_order_timeout));
                if (tag == 1) {
                    Intent intentOrder = new Intent(this, OrderListActivity.class);
                    intentOrder.putExtra("tag", 0);
                    startActivity(intentOrder);
                    finish();
                } else if (tag == 2) {
                    finish();
                }
            }
        }else {
            if (tag == 1) {
                finish();
            } else if (tag == 2) {
                Intent intent = new Intent();
                intent.putExtra("order_id", orderId);
                setResult(111, intent);
                finish();
            }
        }
    }


    @Override
    public void toast(String msg) {
        // Every message, timeout and cancel notices included, goes through the success-styled
        // toast.
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void aliPay(final String pay_str) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                // payV2 blocks this worker thread until the Alipay flow returns. Its result map
                // travels as msg.obj, and handleMessage casts it back.
                Map<String, String> result = alipay.payV2(pay_str, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付，结果通过 mHandler 回到主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void wxPay(WXBean wxBean) {
        PayReq req = new PayReq();
        req.appId = wxBean.getAppid();
        req.partnerId = wxBean.getPartnerid();
        req.prepayId = wxBean.getPrepayid();
        req.nonceStr = wxBean.getNoncestr();
        // The timestamp becomes a String by concatenation, because PayReq takes text.
        req.timeStamp = wxBean.getTimestamp() + "";
        req.packageValue = wxBean.getPackageX();
        req.sign = wxBean.getSign();
        api.sendReq(req);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payTag = 1;
                        paySuccess();
                    } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                        toast(getString(R.string.order_paying));
                    }else if(TextUtils.equals(resultStatus, "6001")){
                        toast(getString(R.string.order_pay_cancel));
                    } else {
                        payTag = 2;
                        payFailed();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @OnClick({R.id.iv_weixin_choose, R.id.iv_alipay_choose, R.id.tv_now_pay,
            R.id.btn_order_success, R.id.btn_order_failed, R.id.btn_back_home_success,
            R.id.btn_re_pay_failed,R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_weixin_choose:
                // Tapping the method that is already chosen does nothing; otherwise the two check
                // icons swap and payType follows.
                if (payType != 0) {
                    mIvWeixinChoose.setImageResource(R.mipmap.ic_shop_checked);
                    mIvAlipayChoose.setImageResource(R.mipmap.ic_shop_unchecked);
                    payType = 0;
                }
                break;
            case R.id.iv_alipay_choose:
                if (payType != 1) {
                    mIvWeixinChoose.setImageResource(R.mipmap.ic_shop_unchecked);
                    mIvAlipayChoose.setImageResource(R.mipmap.ic_shop_checked);
                    payType = 1;
                }
                break;
            case R.id.tv_now_pay:
                // payType 0 goes to WeChat and 1 to Alipay. The user id is read from SPUtils under
                // "uid".
                if (payType == 0) {
                    // Created once and kept, so wxPay can send through it later.
                    if (api == null) {
                        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                    }
                    // 微信客户端需支持支付接口
                    if (api.getWXAppSupportAPI() >= 570425345) {
                        mPresenter.payByWX(this, num, price, tag, orderId, SPUtils.getInstance().getString("uid"));
                    } else {
                        toast("微信异常，请检查微信客户端");
                    }
                } else if (payType == 1) {
                    mPresenter.payByZhuFuBao(this, num, price, tag, orderId, SPUtils.getInstance().getString("uid"));
                }
                break;
            // Both the success and the failure button open the order list with tag 2 and close
            // this screen.
            case R.id.btn_order_success:
            case R.id.btn_order_failed:
                Intent intentOrder = new Intent(this, OrderListActivity.class);
                intentOrder.putExtra("tag",2);
                startActivity(intentOrder);
                finish();
                break;
            case R.id.btn_back_home_success:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            // Brings back only the pay panel. payTag keeps its failure value 2, so leaving still
            // takes the after-result path in payFinish until a new result arrives.
            case R.id.btn_re_pay_failed:
                mLlPay.setVisibility(View.VISIBLE);
                mLlPayFailed.setVisibility(View.GONE);
                break;
            // The title bar's back button follows the same exit rules as the hardware back key.
            case R.id.tv_left:
                payFinish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the dialog is still showing after a pause, a timer is started for the remaining time.
        // onPause cancelled the old one and set it to null, so CountDown builds a fresh one. For
        // example, 90,000 ms left gives a 90-second count.
        if (dialog != null ) {
            if(dialog.isShowing()){
                CountDown(((finish_time*1000)-System.currentTimeMillis()));
            }
        }
        // Payment codes posted on the RxBus "tag" channel: 0 success, -1 failure, -2 cancel. Any
        // other code is only logged. One subscription serves every resume.
        if (paySubscription != null) {
            return;
        }
        // observeOn moves delivery to the main thread, so the handler below may change views.
        paySubscription = addob.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer code) {
                LogUtils.e("errorCode = " + code);
                if (code == 0) {
                    // 支付成功
                    payTag = 1;
                    paySuccess();
                } else if (code == -2) {
                    //取消支付
                    toast(getString(R.string.order_pay_cancel));
                } else if (code == -1) {
                    //支付错误
                    payTag = 2;
                    payFailed();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the dialog's timer from ticking while the screen is paused. This only happens
        // while the dialog is showing, which is also the case onResume restarts.
        if (dialog != null) {
            if (dialog.isShowing() && countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    /**
     * The left button leaves the screen: tag 1 opens the order list with tag 1, and tag 2 only
     * finishes. The right button only closes the dialog and stays on the pay screen. Both cancel
     * the timer and set it to null. A touch outside does not close it.
     */
    public void showTimerDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.shop_dialog_pay, null);
        tv_countDown = view.findViewById(R.id.message);
        title = view.findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        left = view.findViewById(R.id.negativeButton);
        right = view.findViewById(R.id.positiveButton);
        // Each call builds a new Dialog and replaces the field, so later checks see only the
        // newest one.
        dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Started after tv_countDown is assigned above, because each tick writes into it.
        CountDown(((finish_time*1000)-System.currentTimeMillis()));
        title.setText(getResources().getString(R.string.shop_pay_dialog_title));
        left.setText(getResources().getString(R.string.shop_pay_dialog_sure));
        right.setText(getResources().getString(R.string.shop_pay_dialog_cancel));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is 80% of the screen; for example, 1080 px gives 864.
        lp.width = (int) (UIUtil.getScreenWidth(this) * 0.8);
        dialog.getWindow().setAttributes(lp);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tag == 1) {
                    Intent intentOrder = new Intent(PayActivity.this, OrderListActivity.class);
                    intentOrder.putExtra("tag", 1);
                    startActivity(intentOrder);
                    finish();
                } else if (tag == 2) {
                    finish();
                }
                dialog.dismiss();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        });
    }

    /**
     * Creates a timer only when the field is null. Otherwise it restarts the existing timer, which
     * counts again from its original duration, not from the time passed in. Ticks come each
     * second; the remaining milliseconds are cut to whole seconds for DateTools.change, so 125,400
     * ms gives 125.
     */
    public void CountDown(Long time) {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    setTimeColor(getResources().getString(R.string.shop_pay_dialog_str1) + DateTools.change((int) (millisUntilFinished / 1000))
                            + getResources().getString(R.string.shop_pay_dialog_str2));
                }

                @Override
                public void onFinish() {
                    // On expiry, shows the timeout toast and closes the dialog but stays on the
                    // pay screen.
                    toast(getResources().getString(R.string.shop_order_timeout));
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            };
            countDownTimer.start();
        } else {
            countDownTimer.start();
        }
    }

    /**
     * Colors by fixed positions: characters 0–4 and 10 to the end use color_333333, and characters
     * 5–9 use color_37C991. The text must be at least 10 characters long, or setSpan throws
     * IndexOutOfBoundsException.
     */
    public void setTimeColor(String str) {
        Spannable span = new SpannableString(str);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_37C991)), 5, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 10, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_countDown.setText(span);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the "tag" observable and cancels any running timer, so no tick or bus event
        // is delivered after destruction.
        super.onDestroy();
        if(addob!=null){
            RxBus.get().unregister("tag",addob);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


}
