/* Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize, not served): the platforms the app offers. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
