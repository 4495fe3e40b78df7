/*
 * Help-center screen that sets its header title and sends taps on three topic rows to
 * UserAgreementActivity, passing each topic's title and page address as the "title" and "url"
 * extras. The left header item closes the screen.
 */
package com.telvaza.shop.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.module.login.UserAgreementActivity;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    public int getContentViewId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr();
    }

    private void setTitleStr() {
        tvTitle.setText(getResources().getString(R.string.help_center));
    }

    /**
     * One Intent is built before the switch for every tap. The back case ignores it and just
     * finishes. Each topic case fills both extras before starting the activity, so the target
     * always receives a matching title and url pair.
     */
    @OnClick({R.id.tv_left, R.id.tv_digital, R.id.tv_toy, R.id.tv_appliances})
    public void onViewClicked(View view) {
        Intent intent = new Intent(HelpCenterActivity.this, UserAgreementActivity.class);
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_digital:
                intent.putExtra("title", "3C数码");
                intent.putExtra("url", "http://share-test.example/v1/help/index1");
                startActivity(intent);
                break;
            case R.id.tv_appliances:
                intent.putExtra("title", "家用电器/其他商品");
                intent.putExtra("url", "http://share-test.example/v1/help/index2");
                startActivity(intent);
                break;
            case R.id.tv_toy:
                intent.putExtra("title", "玩具类产品");
                intent.putExtra("url", "http://share-test.example/v1/help/index3");
                startActivity(intent);
                break;
        }
    }

}
