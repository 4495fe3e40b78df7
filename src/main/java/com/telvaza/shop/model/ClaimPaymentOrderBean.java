/*
 * Read-only claim list row filled by Gson. spec_name pairs each parent_label with a label, and
 * every other field is a string.
 */
package com.telvaza.shop.model;

import java.util.List;

/**
 * 赔付单列表项 (/v1/compensate/list); status "1" means paid out
 */
public class ClaimPaymentOrderBean {

    private String compensate_id;
    private String compensate_num;
    private String title;
    private String title_pic;
    /**
     * Null when the JSON has no spec_name, so check for null before iterating.
     */
    private List<SpecNameBean> spec_name;
    private String total_money;
    private String num;
    /**
     * A string, so test it with "1".equals(status); an absent key leaves null, which matches
     * nothing.
     */
    private String status;

    public String getCompensate_id() {
        return compensate_id;
    }

    public String getCompensate_num() {
        return compensate_num;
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

    public String getTotal_money() {
        return total_money;
    }

    public String getNum() {
        return num;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A separate type from the same-named nested classes in other beans, so their lists cannot be
     * passed to one another.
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
