/*
 * Read-only search result row parsed by Gson. The ids and prices are strings, and the specs come
 * as label pairs.
 */
package com.telvaza.shop.model;

import java.util.List;

/**
 * 搜索结果 (/v1/goods/search)
 */
public class SearchBean {

    private String store_id;
    private String sku_id;
    private String title;
    private String title_pic;
    /**
     * Null if the reply has no spec_name.
     */
    private List<SpecNameBean> spec_name;
    private String use_price;
    /**
     * Deposit as text; parse it before doing arithmetic.
     */
    private String deposit;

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

    public List<SpecNameBean> getSpec_name() {
        return spec_name;
    }

    public String getUse_price() {
        return use_price;
    }

    public String getDeposit() {
        return deposit;
    }

    /**
     * Declares label before parent_label, but Gson matches fields by name, so the order has no
     * effect.
     */
    public static class SpecNameBean {

        private String label;
        private String parent_label;

        public String getLabel() {
            return label;
        }

        public String getParent_label() {
            return parent_label;
        }
    }
}
