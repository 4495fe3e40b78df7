package com.telvaza.shop.model;

/**
 * 功   能 : 支付宝支付数据返回字段model
 * 描   述 : 用以存储支付宝返回的数据
 */
public class ALiBean {

    /**
     * Only field; holds the payment string taken from the Alipay response.
     */
    private String pay_str;

    public String getPay_str() {
        return pay_str;
    }

    public void setPay_str(String pay_str) {
        this.pay_str = pay_str;
    }
}
