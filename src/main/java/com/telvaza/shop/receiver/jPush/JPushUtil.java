package com.telvaza.shop.receiver.jPush;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.model.UserInfo;

import java.util.List;
import java.util.Set;

/**
 * @Description 极光推送目标设置Alias(别名)
 */
public class JPushUtil {
    /**
     * The alias is mobile when it is non-empty. Otherwise it is the mobile number of the first
     * stored user, and the fixed default is kept only if no user is stored.
     */
    public static void setAlias(Context context, String mobile) {
        String phoneNum = "123456789";
        if (TextUtils.isEmpty(mobile)) {
            try {
                DaoUtils.init();
                List<UserInfo> userInfos = DaoUtils.getUserInfoManger().loadAll();
                if (userInfos != null) {
                    if (userInfos.size() > 0) {
                        // A stored user with no mobile number sets the alias to null.
                        phoneNum = userInfos.get(0).getMobile();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            phoneNum = mobile;
        }

        // JPush is initialised before setAlias, so this method works even if it was not
        // initialised earlier.
        JPushInterface.init(context);   // 初始化 JPush
        JPushInterface.setAlias(context, phoneNum, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                String logs;
                // Result codes 0 and 6002 take no action. Any other code builds a message string.
                switch (code) {
                    case 0:
                        break;
                    case 6002:
                        break;
                    default:
                        logs = "Failed with errorCode = " + code;
                }
            }
        });
    }
}
