/* Stand-in for UMeng share's SHARE_MEDIA (the sign-in platforms the code offers) */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, SINA, QQ
}
