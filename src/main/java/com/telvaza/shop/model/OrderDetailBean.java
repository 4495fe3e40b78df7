/*
 * Read-only order detail parsed by Gson. It holds the order's ids, status fields, goods, amounts
 * and times. It also holds list, whose sections contain DataBean rows, each with a title, a text,
 * and its own text sizes, colours and line height and colour. Every field is a String except
 * finish_time, so callers parse numbers and colours themselves.
 */
package com.telvaza.shop.model;

import java.util.List;

/**
 * 订单详情 (/v1/order/detail); list holds the server-styled info sections
 */
public class OrderDetailBean {

    private String order_id;
    private String payment_num;
    /**
     * status, over_status and complete_status are separate strings, and nothing here enforces any
     * link between them.
     */
    private String status;
    private String store_id;
    private String sku_id;
    private String store_name;
    private String title;
    private String title_pic;
    /**
     * The field is spelled sepc_name, which is the JSON key Gson reads; renaming it to spec_name
     * would stop Gson from filling it.
     */
    private List<SepcNameBean> sepc_name;
    private String use_price;
    private String deposit;
    private String total_num;
    private String pay_total;
    private String is_free;
    /**
     * Epoch seconds as a long, and 0 when the key is missing; multiply by 1000L for milliseconds,
     * e.g. 1000 gives 1000000.
     */
    private long finish_time;
    private String day;
    private String use_price_total;
    private String over_status;
    private String complete_status;
    private String compensate_id;
    private String reason;
    private List<ListBean> list;

    public String getOrder_id() {
        return order_id;
    }

    public String getPayment_num() {
        return payment_num;
    }

    public String getStatus() {
        return status;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getSku_id() {
        return sku_id;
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

    public List<SepcNameBean> getSepc_name() {
        return sepc_name;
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

    public String getDay() {
        return day;
    }

    public String getUse_price_total() {
        return use_price_total;
    }

    public String getOver_status() {
        return over_status;
    }

    public String getComplete_status() {
        return complete_status;
    }

    public String getCompensate_id() {
        return compensate_id;
    }

    public String getReason() {
        return reason;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Named SepcNameBean to match the field. It has the same two labels as the other beans'
     * SpecNameBean but is a distinct type.
     */
    public static class SepcNameBean {

        private String parent_label;
        private String label;

        public String getParent_label() {
            return parent_label;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class ListBean {

        /**
         * Each section is a list of rows; null if the server sends no data key.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * sizes are numbers as text, colours are #RRGGBB; empty means the default look
         */
        public static class DataBean {

            private String title;
            private String text;
            /**
             * Example: "14" parses with Integer.parseInt to 14; an empty string throws
             * NumberFormatException, so check for it before parsing.
             */
            private String title_font_size;
            /**
             * Parse with Color.parseColor, e.g. "#FF0000" gives 0xFFFF0000; it throws
             * IllegalArgumentException on empty or malformed text.
             */
            private String title_color;
            private String text_font_size;
            private String text_color;
            private String top_line_height;
            private String top_line_color;
            private String line_height;
            private String line_color;

            public String getTitle() {
                return title;
            }

            public String getText() {
                return text;
            }

            public String getTitle_font_size() {
                return title_font_size;
            }

            public String getTitle_color() {
                return title_color;
            }

            public String getText_font_size() {
                return text_font_size;
            }

            public String getText_color() {
                return text_color;
            }

            public String getTop_line_height() {
                return top_line_height;
            }

            public String getTop_line_color() {
                return top_line_color;
            }

            public String getLine_height() {
                return line_height;
            }

            public String getLine_color() {
                return line_color;
            }
        }
    }
}
