/*
 * Shows the launch screen, waits briefly, then opens the guide screen on first launch or the main
 * screen otherwise, and closes itself. initAdapter posts a delayed message to a Handler that calls
 * back into this activity's handleMessage, which does the routing.
 */
package com.veldeVan.liRen.launch

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message

import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseActivity

/**
 * @file：LaunchActivity
 * 启动应用首页
 */
class LaunchActivity : BaseActivity(), Handler.Callback {
    private val handler = Handler(this)

    override fun onSetContentView(): Int = R.layout.activity_launch

    override fun initData(savedInstanceState: Bundle?) {


    }

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun initAdapter() {
        var delayTime: Long = 1000
        //当为DEBUG模式的时候 加快启动速度
        if (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            delayTime = 250
        }
        handler.sendEmptyMessageDelayed(0, delayTime)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending message so no screen opens after this activity is destroyed within the
        // delay.
        handler.removeCallbacksAndMessages(null)
    }

    override fun handleMessage(msg: Message): Boolean {
        if (AppPreferences.isFirstLaunch()) {
            openActivity(LeadingActivity::class.java)
        } else {
            openActivity(MainActivity::class.java)
        }
        finish()
        return true
    }
}
