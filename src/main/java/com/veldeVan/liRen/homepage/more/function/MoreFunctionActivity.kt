/*
 * Hub screen for extra features whose only wired behaviour is the reminder entry and a back button
 * that finishes the screen. The reminder entry opens the reminder list for logged-in users and the
 * login screen otherwise.
 */
package com.veldeVan.liRen.homepage.more.function

import android.os.Bundle
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.login.LoginActivity
import kotlinx.android.synthetic.main.activity_more_function.*

class MoreFunctionActivity : BaseActivity() {

    override fun onSetContentView(): Int = R.layout.activity_more_function

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
    }

    override fun initAdapter() {
    }

    override fun initListener() {
        ab.setLeftOnClickListener(FinishClickListener())
        queryNotification.setOnClickListener {
            // Login state is checked on each tap, not once when the listener is set.
            if (AppPreferences.isLoggedIn()) {
                openActivity(NotificationActivity::class.java)
            } else {
                LoginActivity.start(this)
            }
        }
    }
}
