/*
 * Gson fills both lists from one reply; either list is null if its key is missing.
 */
package com.telvaza.shop.model;

import java.util.List;

/**
 * 商品列表 (/v1/goods/list): the categories and one page of goods
 */
public class GoodsListBean {

    private List<CategoryBean> category;
    private List<ListBean> list;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class CategoryBean {

        /**
         * An int id, while HomeData.BannerBean holds cid as a String; convert one side before
         * matching them.
         */
        private int cid;
        private String title;

        public int getCid() {
            return cid;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ListBean {

        private String sku_id;
        private String title;
        private String title_pic;
        private List<SpecNameBean> spec_name;
        /**
         * Prices are strings; parse them before doing arithmetic.
         */
        private String use_price;
        private String deposit;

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
    }
}
