/*
 * Hosts the main screen. On creation it places one MainFragment in the container, colours the
 * title bar and calls the push helper. If the static push flag is set, it then opens
 * AboutUsActivity once. Back presses go through a two-press exit, and getHomeFragment switches the
 * tab bar back to home.
 */
package com.telvaza.shop.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.common.Constants;
import com.telvaza.shop.module.mine.setting.AboutUsActivity;
import com.telvaza.shop.receiver.jPush.JPushUtil;
import com.telvaza.shop.utils.ActivityUtils;
import com.telvaza.shop.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {

    /**
     * The Timer thread writes this and the UI thread reads it, hence volatile; it is true during
     * the two seconds after a first back press.
     */
    private volatile boolean isExit = false;

    private MainFragment mainFragment;

    @Override
    public int getContentViewId() {

        return R.layout.activity_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setTitleBar(R.color.color_FFCB00);
        JPushUtil.setAlias(this, "");
        intentMessageDetails();
    }

    private void initView() {
        // After recreation the fragment manager has already restored MainFragment, so it is reused
        // instead of adding a second copy.
        mainFragment = (MainFragment) getSupportFragmentManager().findFragmentById(R.id.frament_container);
        if (mainFragment == null) {
            mainFragment = MainFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mainFragment, R.id.frament_container);
        }
    }

    @Override
    public void onBackPressed() {
        exitBy2Click();
    }

    public void getHomeFragment() {
        if (mainFragment != null) {
            mainFragment.toHomeFragment();
        }
    }

    /**
     * For example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only show the
     * toast twice.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            ToastUtils.getInstance().showSuccessToast(this, getString(R.string.exit_tow), Toast.LENGTH_LONG);
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }


    public void intentMessageDetails() {
        if (Constants.JPUS_TAG == 1) {
            // The flag is reset before starting the activity so a later onCreate does not open it
            // again.
            Constants.JPUS_TAG = 0;
            Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
            startActivity(intent);
        }
    }
}
