/*
 * Mutable holder for one order line sent when an order is submitted: SKU, quantity, store, cart
 * entry, rent price and deposit, all strings except the quantity.
 */
package com.telvaza.shop.model;

public class SumbitOrderUpBean {
    private String use_price;//用户实际支付租金
    private String deposit;//押金单价

    public String getUse_price() {
        return use_price;
    }

    public void setUse_price(String use_price) {
        this.use_price = use_price;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    private String sku_id;
    /**
     * A primitive int, so a quantity that was never set reads as 0 rather than null.
     */
    private int num;

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * store_id and cart_id pass through unchanged, and no field is validated here.
     */
    private String store_id;
    private String cart_id;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }
}
