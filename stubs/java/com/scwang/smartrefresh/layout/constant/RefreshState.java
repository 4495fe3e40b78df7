/* Working replacement for SmartRefreshLayout 1.0's RefreshState (the stages of a pull) */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullToUpLoad, ReleaseToLoad, Loading
}
