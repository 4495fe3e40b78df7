/*
 * Hands each WeChat SDK callback intent to the API object, which calls back onResp. onResp
 * forwards the result code on the bus and closes the screen.
 */
package com.telvaza.shop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvaza.shop.common.Constants;
import com.telvaza.shop.utils.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调: WeChat starts this screen with the pay result. Its errCode (0 success, -1 failure,
 * -2 cancel) goes to PayActivity on the RxBus tag "tag".
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APPID);
        // handleIntent parses the intent and calls onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Runs when the activity is reused for a new callback; setIntent keeps getIntent current.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode is boxed as an Integer. Only subjects registered under "tag" receive it, and
        // with none registered it is dropped.
        RxBus.get().post("tag", resp.errCode);
        finish();
    }
}
