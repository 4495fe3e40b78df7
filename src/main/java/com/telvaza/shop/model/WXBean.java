/*
 * Holds the WeChat Pay order parameters the server returns. There are no setters, so Gson fills
 * the private fields by reflection and callers only read them.
 */
package com.telvaza.shop.model;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单返回的参数
 */
public class WXBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private long timestamp;
    /**
     * "package" is a Java keyword, so the JSON key is mapped onto packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
