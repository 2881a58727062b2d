/*
 * Declares the WeChat callback entry activity by inheriting WXCallbackActivity unchanged.
 */
package com.veldeVan.liRen.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity()
