/*
 * Store list reply parsed by Gson: an int flag and a list of stores. Only DataBean is
 * Serializable, so a single store can go into a Bundle but the whole reply cannot.
 */
package com.telvaza.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * 门店列表 (/v1/common/get-store-list); is_data 0 means no store near the location
 */
public class ShopChooseBean {

    private int is_data;
    private List<DataBean> data;

    public int getIs_data() {
        return is_data;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String title;
        private String address;
        /**
         * Coordinates arrive as strings; parse them with Double.parseDouble before use, e.g.
         * "120.5" gives 120.5.
         */
        private String longitude;
        private String latitude;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }
    }
}
