/*
 * Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize, not served): the screen
 * WeChat calls back after a share; with no WeChat here it is a plain Activity.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
