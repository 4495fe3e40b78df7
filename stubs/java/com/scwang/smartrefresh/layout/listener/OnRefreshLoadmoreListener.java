/* Working replacement for SmartRefreshLayout 1.0's OnRefreshLoadmoreListener (both listeners in one) */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
