/* Stand-in for UMeng share's WXCallbackActivity (the screen WeChat would call back; with no WeChat there is nothing to handle, so it closes) */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
