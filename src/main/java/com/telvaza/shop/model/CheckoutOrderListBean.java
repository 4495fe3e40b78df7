/*
 * Read-only order row filled from JSON. Every field, the amount and the time included, is a
 * string, so callers must parse values before doing arithmetic or formatting.
 */
package com.telvaza.shop.model;

/**
 * 结算订单; create_time is epoch seconds
 */
public class CheckoutOrderListBean {

    private String order_id;
    private String order_num;
    private String title;
    private String title_pic;
    private String settle_total;
    /**
     * Text, not a number: parse it and multiply by 1000 to get Java milliseconds, e.g. "60"
     * becomes 60000 ms.
     */
    private String create_time;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_pic() {
        return title_pic;
    }

    public String getSettle_total() {
        return settle_total;
    }

    public String getCreate_time() {
        return create_time;
    }
}
