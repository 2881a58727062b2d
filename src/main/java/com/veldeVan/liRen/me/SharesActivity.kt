/*
 * Lists the user's shared articles in a pull-to-refresh list. Every onResume, and every pull,
 * which calls onResume, disposes the previous request and loads the shares for the stored user id.
 * Results arrive in accept, which passes the article of each share to ArticleAdapter. The refresh
 * spinner is switched on when a request starts and off on both the success and the error path.
 */
package com.veldeVan.liRen.me

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.common.adapter.ArticleAdapter
import com.veldeVan.liRen.me.pojo.ShareInfo
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.util.schedulerMapSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_refreshable.*

class SharesActivity : BaseActivity(), Consumer<List<ShareInfo>>, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var adapter: ArticleAdapter

    override fun onSetContentView(): Int {
        return R.layout.activity_refreshable
    }

    override fun initView() {
        ab.setTitle("我的分享")
        swp.setColorSchemeResources(R.color.colorPrimary)
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initAdapter() {
        // Starts with an empty list; accept replaces its contents each time data arrives.
        adapter = ArticleAdapter(ArrayList(), this)
        rv.adapter = adapter
    }

    override fun initListener() {
        swp.setOnRefreshListener(this)
        ab.setLeftOnClickListener(FinishClickListener())
    }

    override fun accept(src: List<ShareInfo>) {
        // Stops the spinner that onResume switched on.
        swp.isRefreshing = false
        noData.visibility = if (src.isEmpty()) View.VISIBLE else View.GONE
        // noData shows only for an empty list. Each share is shown as its article.
        adapter.setData(src.map { it.article }.toMutableList())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the request from calling accept after the activity is destroyed.
        disposable.dispose()
    }

    override fun onRefresh() {
        // Pull-to-refresh reuses onResume, so refreshing and returning to the screen share one
        // loading path.
        onResume()
    }

    override fun onResume() {
        super.onResume()
        swp.isRefreshing = true
        // The check is needed because the first onResume runs before any request has been
        // assigned.
        if (::disposable.isInitialized) disposable.dispose()
        disposable = schedulerMapSubscribe(ApiClient.userService().getArticleShare(AppPreferences.getUserId()), this,
                Consumer {
                    ThrowableHandler(this).accept(it)
                    // The error path also stops the spinner; without this line it would keep
                    // spinning after a failed load.
                    swp.isRefreshing = false
                })
    }

    private lateinit var disposable: Disposable
}
