package com.telvaza.shop.db;

import android.content.Context;

/**
 * 数据库操作的基类: opens the app database and keeps a greenDAO session for the managers
 */
public class BaseDao<T> {

    private static final String DB_NAME = "shop.db";

    protected DaoSession daoSession;

    public BaseDao(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }
}
