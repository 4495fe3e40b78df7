/*
 * Read-only holder for an update reply that Gson fills; it has only getters, so its values come
 * only from parsing.
 */
package com.telvaza.shop.model;

/**
 * app版本更新: status 1 可选更新, 2 强制更新
 */
public class AppUndataBean {

    private int status;
    private String content;
    private String url;

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
