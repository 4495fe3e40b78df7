/*
 * Read-only order list row parsed by Gson. It shares most field names with OrderDetailBean, but
 * its spec list is spelled spec_name. Every field is a String except finish_time.
 */
package com.telvaza.shop.model;

import java.util.List;

/**
 * 订单列表项 (/v1/order/list); finish_time is epoch seconds
 */
public class OrderInfo {

    private String order_id;
    private String payment_num;
    private String status;
    private String store_name;
    private String title;
    private String title_pic;
    /**
     * Gson fills this from the spec_name key; null if the key is absent.
     */
    private List<SpecNameBean> spec_name;
    private String use_price;
    private String deposit;
    private String total_num;
    /**
     * The total paid, as text; parse it before summing.
     */
    private String pay_total;
    private String is_free;
    /**
     * Seconds as a long, and 0 when the key is missing; e.g. 3600 × 1000L gives 3600000 ms for a
     * Date.
     */
    private long finish_time;

    public String getOrder_id() {
        return order_id;
    }

    public String getPayment_num() {
        return payment_num;
    }

    public String getStatus() {
        return status;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_pic() {
        return title_pic;
    }

    public List<SpecNameBean> getSpec_name() {
        return spec_name;
    }

    public String getUse_price() {
        return use_price;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getPay_total() {
        return pay_total;
    }

    public String getIs_free() {
        return is_free;
    }

    public long getFinish_time() {
        return finish_time;
    }
}
