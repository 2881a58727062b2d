/*
 * Shows a three-page image guide in a ViewPager. Tapping the last page records that the first
 * launch is over and opens the main screen. LaunchActivity sends users here while AppPreferences
 * reports a first launch, so the flag set here stops the guide from showing again.
 */
package com.veldeVan.liRen.launch

import android.os.Bundle
import android.widget.ImageView

import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.ViewPagerAdapter
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseActivity

import kotlinx.android.synthetic.main.activity_leading.*

/**
 * @file：LeadingActivity
 * 引导页
 */
class LeadingActivity : BaseActivity() {

    override fun onSetContentView(): Int = R.layout.activity_leading

    override fun initData(savedInstanceState: Bundle?) {


    }

    override fun initView() {
        var views = arrayListOf<ImageView>(
            ImageView(this),
            ImageView(this),
            ImageView(this))

        //加载引导页面
        views[0].setImageResource(R.mipmap.leading_0)
        views[1].setImageResource(R.mipmap.leading_1)
        views[2].setImageResource(R.mipmap.leading_2)
        //图片铺满
        views.forEach {
            // FIT_XY stretches each image to fill its page and ignores its aspect ratio.
            it.scaleType = ImageView.ScaleType.FIT_XY
        }

        //填充适配器
        viewPager.adapter = ViewPagerAdapter(views)

        //最后一页点击进入首页
        views[2].setOnClickListener {
            // Only the third page has a click listener, so the earlier pages can only be swiped
            // past.
            AppPreferences.markNotFirstLaunch()
            openActivity(MainActivity::class.java)
            // Finishing takes the guide off the back stack, so Back from the main screen does not
            // return here.
            finish()
        }

    }

    override fun initListener() {


    }

    override fun initAdapter() {


    }

}
