/*
 * Read-only product detail filled by Gson. It is Serializable so it can travel in a Bundle. Java
 * serialization also writes every object reachable from its lists, so those elements must be
 * Serializable too; AttributesBean implements it for that.
 */
package com.telvaza.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情 (/v1/goods/detail); passed to GoodsDetailFragment in its arguments
 */
public class GoodsDetailBean implements Serializable {

    private String store_id;
    private String sku_id;
    private String title;
    private String title_pic;
    /**
     * List of picture entries; null when the key is absent, empty when the JSON sends [].
     */
    private List<String> pic;
    private String use_price;
    private String deposit;
    /**
     * An int here, while other beans hold is_free as a String, so compare it as a number here.
     */
    private int is_free;
    private String introduce;
    private String free_title;
    private String free_price;
    /**
     * An int, so a missing key reads 0.
     */
    private int cart_num;
    private String status;
    /**
     * Stock arrives as text here but as an int in ShopCartBean; parse it before comparing it with
     * a quantity.
     */
    private String stocks;
    private List<SpecNameBean> spec_name;
    private String detail;
    private String service_mobile;
    private String store_mobile;
    private List<AttributesBean> attributes;

    public String getStore_id() {
        return store_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_pic() {
        return title_pic;
    }

    public List<String> getPic() {
        return pic;
    }

    public String getUse_price() {
        return use_price;
    }

    public String getDeposit() {
        return deposit;
    }

    public int getIs_free() {
        return is_free;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getFree_title() {
        return free_title;
    }

    public String getFree_price() {
        return free_price;
    }

    public int getCart_num() {
        return cart_num;
    }

    public String getStatus() {
        return status;
    }

    public String getStocks() {
        return stocks;
    }

    public List<SpecNameBean> getSpec_name() {
        return spec_name;
    }

    public String getDetail() {
        return detail;
    }

    public String getService_mobile() {
        return service_mobile;
    }

    public String getStore_mobile() {
        return store_mobile;
    }

    public List<AttributesBean> getAttributes() {
        return attributes;
    }

    /**
     * Serializable so the attributes list can be serialized together with its parent bean.
     */
    public static class AttributesBean implements Serializable {

        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
