package com.telvaza.shop.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信分享界面
 */
public class WXEntryActivity extends WXCallbackActivity {
}
