/* Stand-in for UMeng share's UMShareAPI (a sign-in service: authorization succeeds at once with a third-party id that is the same every time for a platform) */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** The id goes under both keys a platform may answer with: "openid" and "uid". */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String id = "stub-" + platform.name().toLowerCase() + "-id";
        Map<String, String> data = new HashMap<>();
        data.put("openid", id);
        data.put("uid", id);
        listener.onComplete(platform, 0, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
