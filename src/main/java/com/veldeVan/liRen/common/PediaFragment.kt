/*
 * Shows a swipe-to-refresh list of articles for one category, loaded from that category's endpoint
 * with the current user's id. The category is fixed in the arguments by newInstance and read back
 * in initData. initData either starts a request or restores the saved list that initAdapter then
 * hands to the adapter. The fragment is its own success Consumer, so each response lands in
 * accept. The spinner is cleared there, or in the error consumer if the request fails.
 */
package com.veldeVan.liRen.common

import android.content.Context
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.util.Log
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseFragment
import com.veldeVan.liRen.common.adapter.ArticleAdapter
import com.veldeVan.liRen.common.pojo.ArticleInfo
import com.veldeVan.liRen.common.pojo.ResponseInfo
import com.veldeVan.liRen.net.ResponseCode
import com.veldeVan.liRen.util.hide
import com.veldeVan.liRen.util.schedulerSubscribe
import com.veldeVan.liRen.util.show
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_refreshable.*

class PediaFragment : BaseFragment(),
    Consumer<ResponseInfo<ArrayList<ArticleInfo>>>,
    SwipeRefreshLayout.OnRefreshListener {
    companion object {

        private val TAG = "PediaFragment"
        /**
         * Bundle keys: one for the category argument, one for the article list kept across
         * recreation.
         */
        private const val DATA_TYPE = "DATA_TYPE"
        private const val DATA_ARTICLES = "DATA_ARTICLES"

        @JvmStatic
        fun newInstance(@ArticleCategory type: String) =
            PediaFragment().also {
                Log.d("$TAG$type", "newInstance: $type")
                // Keeping the category in arguments lets it survive recreation, because initData
                // reads it from there rather than from a field.
                it.arguments = Bundle().apply { putString(DATA_TYPE, type) }
            }
    }


    private var disposable: Disposable? = null
    private lateinit var type: String

    private lateinit var adapter: ArticleAdapter
    // Starts empty and is replaced by the restored list before initAdapter wraps it; later results
    // go to adapter.data instead.
    private var data = ArrayList<ArticleInfo>()

    override fun onInflate() = R.layout.fragment_refreshable

    override fun initData(savedState: Bundle?) {

        Log.d(TAG, savedState?.toString() ?: "null")
        // Expects DATA_TYPE to be set, so the fragment must be built through newInstance.
        type = arguments.getString(DATA_TYPE)
        if (savedState == null) {
            requestData()
        } else {
            // The list saved in onSaveInstanceState is reused and no network request is made.
            data = savedState.getSerializable(DATA_ARTICLES) as ArrayList<ArticleInfo>
        }
    }

    override fun initView() {
        swp.setColorSchemeResources(R.color.colorPrimary)

    }

    override fun initAdapter(context: Context) {
        adapter = ArticleAdapter(data, context)
        rv.adapter = adapter
    }

    override fun initListener(context: Context) {
        swp.setOnRefreshListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the subscription keeps a late response from touching views after the fragment
        // is destroyed. A fragment restored from saved state has none until its first refresh.
        disposable?.dispose()
    }

    override fun onRefresh() {
        Log.i("$TAG$type", "onRefresh: ")
        requestData()
    }

    private fun requestData() {
        swp.isRefreshing = true

        // Each article category is served by its own endpoint
        val observable = AppPreferences.getUserId().let {
            // Any category not listed, including an unexpected value, falls through to the YuEr
            // endpoint.
            when (type) {
                "BEI_YUN" -> ApiClient.gestationService().getBeiYunArticles(it)
                "HUAI_YUN" -> ApiClient.gestationService().getHuaiYunArticles(it)
                "JIAN_KANG" -> ApiClient.activityService().getJianKangArticles(it)
                "FU_YOU" -> ApiClient.activityService().getFuYouArticles(it)
                "CHANG_SHI" -> ApiClient.activityService().getChangShiArticles(it)
                "MEI_RONG" -> ApiClient.activityService().getMeiRongArticles(it)
                "CHAN_HOU" -> ApiClient.gestationService().getChanHouArticles(it)
                else -> ApiClient.gestationService().getYuErArticles(it)
            }
        }

        // On a failed request the error consumer shows a toast, stops the spinner and logs the
        // error, leaving the current list untouched.
        disposable = schedulerSubscribe(observable, this, Consumer {
                e ->
            showToast(R.string.toast_network_error)
            swp.isRefreshing = false
            Log.e(TAG, "requestData:", e)
        })
    }

    override fun accept(src: ResponseInfo<ArrayList<ArticleInfo>>) {
        Log.d(TAG, src.toString())
        // A non-success status shows the server message and keeps the previous list.
        if (src.status == ResponseCode.SUCCESS) {
            // Null data counts as an empty list, so the noData view is shown for it.
            adapter.data = src.data ?: ArrayList()
            if (adapter.data.isEmpty()) noData.show()
            else noData.hide()
        } else {
            showToast(src.msg)
        }
        swp.isRefreshing = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Log.d(TAG, "onSaveInstanceState")
        // A fresh ArrayList copy of the adapter's current items is stored, which initData casts
        // back on recreation.
        outState.putSerializable(DATA_ARTICLES, ArrayList(adapter.data))

        super.onSaveInstanceState(outState)
    }
}
