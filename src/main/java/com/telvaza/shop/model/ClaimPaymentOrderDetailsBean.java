/*
 * Read-only claim detail that Gson parses. Every field, amounts, counts and the time included,
 * arrives as a string; spec_name is the only structured field.
 */
package com.telvaza.shop.model;

import java.util.List;

/**
 * 赔付单详情 (/v1/compensate/detail); create_time is epoch seconds
 */
public class ClaimPaymentOrderDetailsBean {

    private String compensate_num;
    private String store_id;
    private String sku_id;
    private String title;
    private String title_pic;
    /**
     * List of parent_label/label pairs; null if the JSON leaves it out.
     */
    private List<SpecNameBean> spec_name;
    private String use_price;
    /**
     * Money values are strings, so sums need parsing (for example to BigDecimal), not string
     * concatenation.
     */
    private String total_money;
    private String num;
    private String deposit;
    private String mode;
    /**
     * Epoch seconds as text; "86400" parses to 86400, and times 1000 gives 86400000 ms.
     */
    private String create_time;
    private String mobile;
    private String reason;

    public String getCompensate_num() {
        return compensate_num;
    }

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

    public String getTotal_money() {
        return total_money;
    }

    public String getNum() {
        return num;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getMode() {
        return mode;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Its own nested type, not interchangeable with ClaimPaymentOrderBean.SpecNameBean even though
     * the fields are the same.
     */
    public static class SpecNameBean {

        private String parent_label;
        private String label;

        public String getParent_label() {
            return parent_label;
        }

        public String getLabel() {
            return label;
        }
    }
}
