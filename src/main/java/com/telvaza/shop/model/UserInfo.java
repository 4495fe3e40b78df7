package com.telvaza.shop.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 登录用户: the reply of the login and profile calls, and the one row of the local USER_INFO table.
 * is_auth "1" means real-name authenticated; sex "0" secret, "1" man, "2" woman.
 */
@Entity
public class UserInfo {

    @Id(autoincrement = true)
    private Long id;
    private String uid;
    private String token;
    private String mobile;
    private String nickname;
    private String head_pic;
    private String sex;
    private String is_auth;
    private String true_name;
    private String id_card;
    private int is_bind;
    private int cart_num;

    @Generated
    public UserInfo(Long id, String uid, String token, String mobile, String nickname, String head_pic, String sex, String is_auth, String true_name, String id_card, int is_bind, int cart_num) {
        this.id = id;
        this.uid = uid;
        this.token = token;
        this.mobile = mobile;
        this.nickname = nickname;
        this.head_pic = head_pic;
        this.sex = sex;
        this.is_auth = is_auth;
        this.true_name = true_name;
        this.id_card = id_card;
        this.is_bind = is_bind;
        this.cart_num = cart_num;
    }

    @Generated
    public UserInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return this.head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIs_auth() {
        return this.is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public String getTrue_name() {
        return this.true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getId_card() {
        return this.id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public int getIs_bind() {
        return this.is_bind;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public int getCart_num() {
        return this.cart_num;
    }

    public void setCart_num(int cart_num) {
        this.cart_num = cart_num;
    }
}
