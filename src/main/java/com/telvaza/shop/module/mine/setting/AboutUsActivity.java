/*
 * Shows the about screen. onCreate sets the title and builds the app-name line from the app name,
 * a spacer, the version label and the version name. Tapping the left title-bar view closes the
 * screen.
 */
package com.telvaza.shop.module.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.utils.AppUtils;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.app_name)
    TextView appName;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;


    @Override
    public int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr();

        initViews();


    }

    public void setTitleStr() {
        tvTitle.setText(getResources().getString(R.string.about_us));
    }


    private void initViews() {
        // The four parts are joined directly, with two_space as the only separator: app name,
        // two_space, the version_hint label, then the version name AppUtils returns for this
        // context.
        appName.setText(getResources().getString(R.string.app_name) + getResources().getString(R.string.two_space) + getResources().getString(R.string.version_hint) + AppUtils.getLocalVersionName(this));
    }

    /**
     * Only the left title-bar view is wired to this handler, and tapping it closes the screen.
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;

        }
    }

}
