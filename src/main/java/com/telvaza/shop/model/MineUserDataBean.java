/*
 * Read-only profile reply filled by Gson. Every field, counts and flags included, is a String, so
 * a missing key gives null rather than 0.
 */
package com.telvaza.shop.model;

/**
 * 用户个人信息 (/v1/user/get-user-info)
 */
public class MineUserDataBean {

    private String cart_num;
    private String head_pic;
    private String nickname;
    private String goods_num;
    private String is_auth;

    public String getCart_num() {
        return cart_num;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getIs_auth() {
        return is_auth;
    }
}
