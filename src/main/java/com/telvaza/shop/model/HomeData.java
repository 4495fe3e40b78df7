/*
 * Gson builds a nested tree from one reply: a store, lists of banners, categories and sections,
 * and each section holds its own rows of goods. Only CategoryBean is Serializable, so a single
 * category can go into a Bundle but HomeData cannot.
 */
package com.telvaza.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据 (/v1/index/index); also cached as JSON in SP "home_cache"
 */
public class HomeData {

    private StoreBean store;
    private List<BannerBean> banner;
    private List<CategoryBean> category;
    private List<ListBean> list;
    /**
     * The cart count arrives as text here, while GoodsDetailBean holds cart_num as an int.
     */
    private String cart_num;
    private String over_text;

    public StoreBean getStore() {
        return store;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getCart_num() {
        return cart_num;
    }

    public String getOver_text() {
        return over_text;
    }

    public static class StoreBean {

        private String store_id;
        private String min_title;

        public String getStore_id() {
            return store_id;
        }

        public String getMin_title() {
            return min_title;
        }
    }

    /**
     * type "1" opens goods detail (sku_id), "2" opens a category (cid)
     */
    public static class BannerBean {

        private String img_url;
        /**
         * A String, so choosing between the two types takes a string comparison such as
         * "1".equals(type); any other value matches neither.
         */
        private String type;
        private String sku_id;
        /**
         * cid is text in a banner but an int in CategoryBean and ListBean; parse it before looking
         * up a category.
         */
        private String cid;

        public String getImg_url() {
            return img_url;
        }

        public String getType() {
            return type;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getCid() {
            return cid;
        }
    }

    public static class CategoryBean implements Serializable {

        private int cid;
        private String title;
        private String pic;

        public int getCid() {
            return cid;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }

    /**
     * One section: a cid groups its data rows, and is_free is an int here.
     */
    public static class ListBean {

        private String title;
        private int cid;
        private int is_free;
        private List<DataBean> data;

        public String getTitle() {
            return title;
        }

        public int getCid() {
            return cid;
        }

        public int getIs_free() {
            return is_free;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Goods row without specs; the prices stay strings.
         */
        public static class DataBean {

            private String sku_id;
            private String title;
            private String title_pic;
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

            public String getUse_price() {
                return use_price;
            }

            public String getDeposit() {
                return deposit;
            }
        }
    }
}
