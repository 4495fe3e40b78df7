/*
 * Unchecked error for an API reply whose status code is not success.
 */
package com.telvaza.shop.http;

/**
 *  接口返回错误时抛出的异常
 */
public class ApiException extends RuntimeException{
    public ApiException(String resultCode){
          	super(resultCode);
    	}
}
