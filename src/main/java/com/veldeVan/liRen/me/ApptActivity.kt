/*
 * Lists the user's appointments in two tabs, not yet visited and visited. Each tab is a
 * RecyclerView built in code and paged by a ViewPager, and the TabLayout follows that pager. The
 * activity is itself the consumer of the appointment request: each onResume disposes any earlier
 * request and starts one for the stored user id, and accept splits the result between the two
 * adapters. The lists are lateinit fields, so initView must create the RecyclerViews before
 * initAdapter configures them.
 */
package com.veldeVan.liRen.me

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.adapter.ViewPagerAdapter
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.me.adapter.MyApptAdapter
import com.veldeVan.liRen.me.pojo.MyApptListInfo
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.util.schedulerMapSubscribe
import com.veldeVan.liRen.view.ActionBar
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.jetbrains.anko.find

/**
 * 预约界面
 */
class ApptActivity : BaseActivity(), Consumer<MyApptListInfo> {

    private lateinit var unvisitedRv :RecyclerView
    private lateinit var unvisitedAdapter :MyApptAdapter
    private lateinit var visitedRv :RecyclerView
    private lateinit var visitedAdapter :MyApptAdapter

    override fun onSetContentView(): Int
        = R.layout.activity_main_top_tab

    override fun initListener() {
        find<ActionBar>(R.id.ab).setLeftOnClickListener(FinishClickListener())
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        find<ActionBar>(R.id.ab).setTitle("我的预约")
        unvisitedRv = RecyclerView(this)
        visitedRv = RecyclerView(this)
        find<ImageView>(R.id.cover).visibility = View.GONE
    }

    override fun initAdapter() {
        // The boolean third argument is true only for the adapter of the first, unvisited tab.
        visitedAdapter = MyApptAdapter(mutableListOf(), this, false)
        unvisitedAdapter = MyApptAdapter(mutableListOf(), this, true)
        with(unvisitedRv){
            layoutManager = LinearLayoutManager(this@ApptActivity)
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = unvisitedAdapter
        }
        with(visitedRv){
            layoutManager = LinearLayoutManager(this@ApptActivity)
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = visitedAdapter
        }
        find<ViewPager>(R.id.viewPager).apply {
            // Pages and titles pair up by index, so the first page is the unvisited list and the
            // second the visited list.
            adapter = ViewPagerAdapter(
                    arrayOf(unvisitedRv, visitedRv),
                    arrayOf("未就诊", "已就诊")
            )
        }
        // Passing true lets the tabs repopulate when the pager's adapter changes.
        find<TabLayout>(R.id.tabLayout).setupWithViewPager(find(R.id.viewPager), true)
    }

    private lateinit var disposable: Disposable

    override fun onResume() {
        super.onResume()
        // Every return to the screen reloads the lists. The guard covers the first resume, when no
        // request exists yet, and disposing stops an earlier request from also reaching accept.
        if (::disposable.isInitialized) disposable.dispose()
        disposable = ApiClient.userService().getMyAppts(AppPreferences.getUserId()).schedulerMapSubscribe(this, ThrowableHandler(this))
    }

    override fun accept(src: MyApptListInfo) {
        // A null list from the server becomes an empty one, so each tab still receives a list.
        unvisitedAdapter.setData(src.undoneList ?: mutableListOf())
        visitedAdapter.setData(src.doneList ?: mutableListOf())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending request so accept is not called after the activity is gone.
        disposable.dispose()
    }

}
