/*
 * Gson fills the server fields, and setters then let cart code change a row in place. check and
 * delete start false on each parsed row unless the JSON carries those keys. Serializing a row also
 * serializes the elements of spec_name, so they must be Serializable too.
 */
package com.telvaza.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车商品 (/v1/cart/list); check and delete are local marks for checkout and edit mode
 */
public class ShopCartBean implements Serializable {

    private String cart_id;
    private String store_id;
    private String sku_id;
    private String title;
    private String title_pic;
    private List<SpecNameBean> spec_name;
    /**
     * is_free is a String here, while GoodsDetailBean uses an int.
     */
    private String is_free;
    private String use_price;
    /**
     * free_price and status have getters only, so nothing outside the class can change them after
     * parsing.
     */
    private String free_price;
    private String deposit;
    private int num;
    /**
     * Both num and stocks are ints, so they compare directly, e.g. num 3 > stocks 2.
     */
    private int stocks;
    private String status;
    /**
     * Changed only through setCheck; false after parsing when the key is absent.
     */
    private boolean check;
    /**
     * Independent of check, so one row can carry both marks at once.
     */
    private boolean delete;

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_pic() {
        return title_pic;
    }

    public void setTitle_pic(String title_pic) {
        this.title_pic = title_pic;
    }

    public List<SpecNameBean> getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(List<SpecNameBean> spec_name) {
        this.spec_name = spec_name;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getUse_price() {
        return use_price;
    }

    public void setUse_price(String use_price) {
        this.use_price = use_price;
    }

    public String getFree_price() {
        return free_price;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getStocks() {
        return stocks;
    }

    public void setStocks(int stocks) {
        this.stocks = stocks;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
