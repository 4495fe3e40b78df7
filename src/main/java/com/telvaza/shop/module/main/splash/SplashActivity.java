/*
 * Shows the splash layout, then after a fixed delay opens either the guide or the main screen
 * based on a stored flag, and closes itself.
 */
package com.telvaza.shop.module.main.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.common.Constants;
import com.telvaza.shop.module.main.MainActivity;
import com.telvaza.shop.module.main.guide.GuieActivity;
import com.telvaza.shop.utils.SPUtils;

/**
 * 启动页：首次启动进入引导页，之后直接进入主界面
 */
public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds before the redirect runs.
     */
    private static final int SPLASH_DELAY = 1500;

    @BindView(R.id.iv_splash)
    ImageView mIvSplash;

    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Handler is created on the main thread, so run executes there and may start
        // activities.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // "is_first" is stored as true once the guide has been seen.
                boolean guideSeen = SPUtils.getInstance().getBoolean(Constants.IS_FIRST);
                startActivity(new Intent(SplashActivity.this, guideSeen ? MainActivity.class : GuieActivity.class));
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        }, SPLASH_DELAY);
    }
}
