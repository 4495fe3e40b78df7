/*
 * Every subclass gets the same lifecycle: onCreate raises the shared Constants.ACTIVITY_NUM
 * counter, inflates the layout the subclass names and binds its views, and onDestroy reverses both
 * steps. A subclass supplies only getContentViewId and may call setTitleBar to colour the status
 * bar.
 */
package com.telvaza.shop.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.telvaza.shop.common.Constants;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类: sets the content view, binds the views and counts the live activities
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.ACTIVITY_NUM++;
        setContentView(getContentViewId());
        // Binding must come after setContentView, because ButterKnife looks views up in the
        // inflated layout; the Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Must return a layout resource id; it is read once, in onCreate.
     */
    public abstract int getContentViewId();

    /**
     * Colours the status bar (Android 5.0 and later).
     */
    public void setTitleBar(int colorRes) {
        // On older versions the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        Constants.ACTIVITY_NUM--;
    }
}
