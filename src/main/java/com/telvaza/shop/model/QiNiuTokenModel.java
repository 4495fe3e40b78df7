/*
 * Gson-filled holder whose only value is the upload token string.
 */
package com.telvaza.shop.model;

/**
 * 七牛上传token
 */
public class QiNiuTokenModel {

    private String token;

    public String getToken() {
        return token;
    }
}
