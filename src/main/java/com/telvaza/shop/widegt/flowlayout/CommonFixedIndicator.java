package com.telvaza.shop.widegt.flowlayout;

/**
 * 标题指示器 for a few pages: the titles share the row's width evenly.
 */
public class CommonFixedIndicator extends CommonIndicator {

    @Override
    protected boolean isFixed() {
        return true;
    }
}
