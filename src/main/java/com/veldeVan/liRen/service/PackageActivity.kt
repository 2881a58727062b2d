/*
 * Lists the user's packages in a refreshable layout with swipe refresh turned off. Each onResume
 * fetches the list for the stored user id through ApiClient. schedulerMapSubscribe passes the
 * result to accept, since the activity is its own Consumer, and passes errors to ThrowableHandler.
 * accept toggles the empty view and hands the list to the adapter. One disposable field holds the
 * current request: each resume replaces it and onDestroy disposes it.
 */
package com.veldeVan.liRen.service

import android.os.Bundle
import android.view.View
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.common.adapter.PackageAdapter
import com.veldeVan.liRen.common.pojo.PackageInfo
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.util.schedulerMapSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_refreshable.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

/**
 * 丽人套餐
 */
class PackageActivity : BaseActivity(), Consumer<ArrayList<PackageInfo>>, AnkoLogger {
    private lateinit var adapter: PackageAdapter
    private lateinit var disposable: Disposable
    override fun onSetContentView(): Int = R.layout.activity_refreshable

    override fun initView() {
        ab.setTitle("丽人套餐")
        // With swipe refresh disabled, returning to the screen is the only thing that reloads the
        // list.
        swp.isEnabled = false
    }

    override fun initAdapter() {
        adapter = PackageAdapter(arrayListOf(), this, true)
        // Inside run, a bare adapter would mean the RecyclerView's own property, so the qualified
        // this@PackageActivity is needed to read the activity's field.
        rv.run {
            adapter = this@PackageActivity.adapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        ab.setLeftOnClickListener(FinishClickListener())
    }

    override fun onResume() {
        super.onResume()
        // The first resume has no request yet, and reading an uninitialized lateinit throws.
        // Disposing the earlier request stops a late response from reaching accept after the new
        // one starts.
        if (::disposable.isInitialized) disposable.dispose()
        disposable = ApiClient.packageService().getPackageList(AppPreferences.getUserId())
                .schedulerMapSubscribe(this, ThrowableHandler(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    @Throws(Exception::class)
    override fun accept(src: ArrayList<PackageInfo>) {
        info { src }
        // An empty list still goes to the adapter below, so old rows are cleared while noData is
        // shown.
        if (src.isEmpty())
            noData.visibility = View.VISIBLE
        else
            noData.visibility = View.GONE
        adapter.setData(src)
    }
}
