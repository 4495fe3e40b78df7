/*
 * Fragment base that, in onDestroy and before the superclass teardown, hands itself to the
 * application's LeakCanary RefWatcher to be checked for leaks.
 */
package com.telvaza.shop.base;

import android.support.v4.app.Fragment;

import com.squareup.leakcanary.RefWatcher;

/**
 * 
 * Fragment基类
 *
 */
public abstract class BaseFragment extends Fragment {
    @Override
    public void onDestroy() {
        RefWatcher refWatcher = BaseApplication.getRefWatcher(BaseApplication.getContext());
        refWatcher.watch(this);
        super.onDestroy();
    }
}
