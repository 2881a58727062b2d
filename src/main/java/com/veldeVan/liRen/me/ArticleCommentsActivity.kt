/*
 * Shows the user's article comments in a pull-to-refresh list, and acts as both the refresh
 * listener and the consumer of the comment request. Each onResume and each swipe go through
 * onRefresh, which shows the spinner and starts a request for the stored user id. accept then
 * shows the no-data label, fills the adapter or toasts the server message, and in each case stops
 * the spinner.
 */
package com.veldeVan.liRen.me

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.common.pojo.ResponseInfo
import com.veldeVan.liRen.me.adapter.ArticleCommentAdapter
import com.veldeVan.liRen.me.pojo.ArticleCommentInfo
import com.veldeVan.liRen.net.ResponseCode
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.util.schedulerSubscribe
import com.veldeVan.liRen.view.ActionBar
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.find
import org.jetbrains.anko.info

/**
 * 文章评论
 */
class ArticleCommentsActivity : BaseActivity(), Consumer<ResponseInfo<ArrayList<ArticleCommentInfo>>>, SwipeRefreshLayout.OnRefreshListener, AnkoLogger {

    private lateinit var adapter: ArticleCommentAdapter

    override fun onSetContentView(): Int
        = R.layout.activity_refreshable

    override fun initListener() {
        find<ActionBar>(R.id.ab).setLeftOnClickListener(FinishClickListener())
        find<SwipeRefreshLayout>(R.id.swp).setOnRefreshListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        find<ActionBar>(R.id.ab).setTitle("我的评论")
        find<SwipeRefreshLayout>(R.id.swp).setColorSchemeResources(R.color.colorPrimary)
    }

    override fun initAdapter() {
        // The adapter starts empty, and rows arrive only through accept.
        adapter = ArticleCommentAdapter(ArrayList(), this)
        find<RecyclerView>(R.id.rv).adapter = adapter
    }

    private lateinit var disposable: Disposable

    override fun accept(src: ResponseInfo<ArrayList<ArticleCommentInfo>>) {
        info { src.toString() }
        // Only SUCCESS replaces the rows, with null data becoming an empty list. NO_DATA keeps the
        // previous rows under the label, and any other status changes nothing but shows a toast.
        when (src.status) {
            ResponseCode.NO_DATA -> find<TextView>(R.id.noData).visibility = View.VISIBLE
            ResponseCode.SUCCESS -> {
                find<TextView>(R.id.noData).visibility = View.GONE
                adapter.setData(src.data ?: ArrayList())
            }
            else -> showToast(src.msg)
        }
        // Reached for every status, so the spinner stops even when the server reports an error.
        find<SwipeRefreshLayout>(R.id.swp).isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume makes the first load and updates the list after returning
        // from another screen.
        onRefresh()
    }

    override fun onRefresh() {
        find<SwipeRefreshLayout>(R.id.swp).isRefreshing = true
        // The field holds the latest request, which onDestroy disposes; an earlier one is disposed
        // here.
        if (::disposable.isInitialized) disposable.dispose()
        disposable = ApiClient.userService().getMyComments(AppPreferences.getUserId()).schedulerSubscribe(this, ThrowableHandler(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }
}
