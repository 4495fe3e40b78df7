/*
 * Wraps the UserInfo table through the daoSession inherited from BaseDao: load every row, delete
 * every row, or insert a row that replaces any existing row with the same key.
 */
package com.telvaza.shop.db;

import android.content.Context;

import com.telvaza.shop.model.UserInfo;

import java.util.List;

/**
 * UserInfo表的manager
 * 
 */
public class UserInfoManager extends BaseDao<UserInfo> {

    public UserInfoManager(Context context) {
        super(context);
    }

    public List<UserInfo> loadAll() {
        return daoSession.getUserInfoDao().loadAll();
    }

    public void deleteUserInfo() {
        daoSession.getUserInfoDao().deleteAll();
    }
    public void insertOrUpdataUserInfo(UserInfo userInfo) {
        daoSession.getUserInfoDao().insertOrReplace(userInfo);
    }
}
