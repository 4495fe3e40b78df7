package com.telvaza.shop.http;

/**
 * 接口返回的统一格式 {code, msg, data}; code 200 is success
 */
public class HttpResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
