/*
 * Shows the current user's activities and dynamics as two swipeable pages under a loading cover.
 * Until data arrives, the pager holds two empty placeholder pages so tab switching already works.
 * requestData shows the loading animation and fires the request. On success, accept swaps in a
 * fragment adapter and hides the cover. On failure, the cover stays up with a failure image. Tab
 * taps and page swipes both go through switchState, which keeps the two tab labels' colours and
 * backgrounds matched to the visible page. onDestroy disposes the most recently stored request.
 */
package com.veldeVan.liRen.homepage.dynamic

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.Space
import android.view.View
import android.widget.TextView
import butterknife.BindViews
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.adapter.FragmentPagerAdapter
import com.veldeVan.liRen.adapter.ViewPagerAdapter
import com.veldeVan.liRen.base.listener.BaseOnPageChangeListener
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.base.ui.BaseFragment
import com.veldeVan.liRen.homepage.dynamic.pojo.ActivitiesAndDynamicsInfo
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.util.schedulerMapSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_dynamic.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class DynamicActivity : BaseActivity(),  Consumer<ActivitiesAndDynamicsInfo>, AnkoLogger {

    /**
     * Index 0 is the activities tab and index 1 is the dynamics tab; switchState relies on this
     * order.
     */
    @BindViews(R.id.activity_dynamic_activity, R.id.activity_dynamic_dynamic)
    lateinit var textViews: Array<TextView>
    /**
     * Both stay 0 until initData resolves the theme colours.
     */
    private var colorPrimary = 0
    private var colorWhite = 0

    /**
     * 请求结果处理.
     */
    private lateinit var disposable: Disposable

    override fun onSetContentView(): Int = R.layout.activity_dynamic

    override fun initData(savedInstanceState: Bundle?) {
        colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary)
        colorWhite = ContextCompat.getColor(this, R.color.colorWhite)

        requestData()
    }

    override fun initAdapter() {
        // Two blank Space pages stand in for the real fragments so positions 0 and 1 exist before
        // the response arrives.
        viewPager.adapter = ViewPagerAdapter(mutableListOf<View>(Space(this), Space(this)), null)
    }

    override fun initView() {
    }

    override fun initListener() {
        // Swiping goes through the same switchState as tapping, so the tab styling follows the
        // page. The setCurrentItem call there targets the page already selected.
        viewPager.addOnPageChangeListener(object : BaseOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                switchState(position)
            }
        })
    }

    @OnClick(R.id.activity_dynamic_test_data)
    fun requestData() {
        // The cover is made visible again on each call, so a retry through the test-data button
        // shows the loading animation over the old content.
        cover.visibility = View.VISIBLE
        Glide.with(this)
                .load(R.mipmap.loading)
                .asGif()
                .into(cover)

        // Each call overwrites the stored disposable with the new request.
        disposable = ApiClient.activityService().getActivitiesAndDynamics(AppPreferences.getUserId())
                .schedulerMapSubscribe(this, Consumer<Throwable> {
                    // On error, the shared handler runs first, then the cover switches to the
                    // failure image and stays visible.
                    ThrowableHandler(this@DynamicActivity).accept(it)
                    Glide.with(this@DynamicActivity)
                            .load(R.mipmap.loading_failed)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(cover)
                })
    }

    @OnClick(R.id.activity_dynamic_activity)
    fun onActivitiesClicked() {
        switchState(0)
    }

    @OnClick(R.id.activity_dynamic_dynamic)
    fun onDynamicsClicked() {
        switchState(1)
    }

    @OnClick(R.id.activity_dynamic_back)
    fun onClick() {
        finish()
    }

    /**
     * 切换hint状态
     */
    private fun switchState(position: Int) {
        // Positions other than 0 and 1 change nothing.
        when (position) {
            0 -> {
                textViews[0].setTextColor(colorPrimary)
                textViews[0].setBackgroundResource(R.drawable.rdo_dynamic_left_checked)
                textViews[1].setTextColor(colorWhite)
                textViews[1].setBackgroundResource(R.drawable.rdo_dynamic_right_unchecked)
                viewPager.setCurrentItem(0, true)
            }

            1 -> {
                textViews[0].setTextColor(colorWhite)
                textViews[0].setBackgroundResource(R.drawable.rdo_dynamic_left_unchecked)
                textViews[1].setTextColor(colorPrimary)
                textViews[1].setBackgroundResource(R.drawable.rdo_dynamic_right_checked)
                viewPager.setCurrentItem(1, true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    /**
     * 获取请求结果.
     */
    override fun accept(src: ActivitiesAndDynamicsInfo) {
        // Null lists become empty lists, so each fragment always receives a list.
        val activities = src.activities ?: arrayListOf()
        val dynamics = src.dynamics ?: arrayListOf()

        info { activities }

        info { dynamics }

        val fragments = arrayOf<BaseFragment>(ActivitiesFragment.newInstance(activities), DynamicsFragment.newInstance(dynamics))
        // Replaces the placeholder Space adapter with the real two-fragment adapter, in the same
        // order as the tabs.
        viewPager.adapter = FragmentPagerAdapter(supportFragmentManager, fragments, null)

        // Clears the animation before hiding the cover, so it no longer holds the loading
        // drawable.
        cover.setImageDrawable(null)
        cover.visibility = View.GONE
    }

}
