/*
 * Lazily builds one shared UserInfoManager. init() must run first so that context is set, because
 * the first getUserInfoManger() call captures context and later calls reuse that manager.
 */
package com.telvaza.shop.db;

import android.content.Context;

import com.telvaza.shop.base.BaseApplication;

/**
 * 数据库操作的封装
 * 
 * 
 */

public class DaoUtils {
	private static UserInfoManager userInfoManager;
	public static Context context;

	public static void init(){
		context = BaseApplication.getContext();
	}
	
	public static UserInfoManager getUserInfoManger() {
		if (userInfoManager == null) {
			userInfoManager = new UserInfoManager(context);
		}
		return userInfoManager;
	}

}
