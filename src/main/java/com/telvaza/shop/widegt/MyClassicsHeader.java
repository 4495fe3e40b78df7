/*
 * A pull-to-refresh header for SmartRefreshLayout that is itself a centred TextView. The layout
 * reports each state change, and the text follows it.
 */
package com.telvaza.shop.widegt;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 下拉刷新头部: one line of text telling the pull-down state.
 */
public class MyClassicsHeader extends TextView implements RefreshHeader {

    public MyClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("下拉刷新");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // None also resets the text, so the next pull starts from the first prompt. Any state not
        // named here keeps the current text.
        if (newState == RefreshState.PullDownToRefresh || newState == RefreshState.None) {
            setText("下拉刷新");
        } else if (newState == RefreshState.ReleaseToRefresh) {
            setText("释放立即刷新");
        } else if (newState == RefreshState.Refreshing) {
            setText("正在刷新...");
        }
    }
}
