/* Stand-in for SmartRefreshLayout 1.0's SpinnerStyle (Translate: header and footer move with the content, the one way this layout moves them) */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
