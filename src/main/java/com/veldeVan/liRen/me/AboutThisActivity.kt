/*
 * Shows an about screen: the action bar's left button gets a FinishClickListener, and a text view
 * shows the app's installed version name; the data and adapter hooks are left empty.
 */
package com.veldeVan.liRen.me

import android.os.Bundle
import android.widget.TextView
import com.veldeVan.liRen.R
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.view.ActionBar
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.find

/**
 * 关于我们
 */
class AboutThisActivity : BaseActivity(), AnkoLogger {

    override fun onSetContentView(): Int
        = R.layout.activity_about_this

    override fun initListener() {
        find<ActionBar>(R.id.ab).setLeftOnClickListener(FinishClickListener())
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        // The version is looked up in the package manager under the app's own package name with no
        // extra flags.
        find<TextView>(R.id.versionName).text = "当前版本: ${packageManager.getPackageInfo(packageName, 0).versionName}"
    }

    override fun initAdapter() {
    }


}
