/*
 * Read-only in-use goods row filled by Gson; use_price is a double, while deposit, day, total_num
 * and is_free are strings.
 */
package com.telvaza.shop.model;

/**
 * 使用中的商品
 */
public class InUseGoodsListBean {

    private String order_id;
    private String title;
    private String title_pic;
    private String deposit;
    private String day;
    /**
     * A double, so a missing key reads 0.0 and sums can round, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double use_price;
    private String total_num;
    private String is_free;

    public String getOrder_id() {
        return order_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_pic() {
        return title_pic;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getDay() {
        return day;
    }

    public double getUse_price() {
        return use_price;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getIs_free() {
        return is_free;
    }
}
