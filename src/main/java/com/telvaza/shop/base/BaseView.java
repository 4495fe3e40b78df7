/*
 * View-layer contract: each view must be able to show a short text message.
 */
package com.telvaza.shop.base;

/**
 * View层的接口
 */
public interface BaseView<T> {

    void toast(String msg);

}
