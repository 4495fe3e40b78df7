/* Stand-in for SmartRefreshLayout 1.0's RefreshLayout (the layout as the listeners receive it) */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
