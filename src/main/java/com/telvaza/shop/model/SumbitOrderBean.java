/*
 * Serializable holder for a submitted order's result: a finish time, a total price and a payment
 * number.
 */
package com.telvaza.shop.model;

import java.io.Serializable;

public class SumbitOrderBean implements Serializable {

    /**
     * A boxed Long, so an unset time stays null rather than 0; the total is kept as an unparsed
     * String.
     */
    private Long finish_time;
    private String price_total;
    private String payment_num;

    public Long getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(Long finish_time) {
        this.finish_time = finish_time;
    }

    public String getPrice_total() {
        return price_total;
    }

    public void setPrice_total(String price_total) {
        this.price_total = price_total;
    }

    public String getPayment_num() {
        return payment_num;
    }

    public void setPayment_num(String payment_num) {
        this.payment_num = payment_num;
    }
}
