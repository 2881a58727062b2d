/*
 * Lists featured articles in a recycler view and opens each one in a web view when tapped.
 * initData starts a single request whose results arrive in accept, which hands them to the adapter
 * built in initAdapter, so that adapter has to exist before any result is delivered. Errors go to
 * ThrowableHandler, and the request is disposed in onDestroy.
 */
package com.veldeVan.liRen.homepage.special

import android.os.Bundle
import com.bumptech.glide.Glide
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.SimpleRecyclerAdapter
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.common.WebViewActivity
import com.veldeVan.liRen.common.pojo.ArticleInfo
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.util.schedulerMapSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_refreshable.*
import kotlinx.android.synthetic.main.item_special.view.*

class SpecialActivity : BaseActivity(), Consumer<ArrayList<ArticleInfo>> {

    private lateinit var disposable: Disposable
    private lateinit var adapter: SimpleRecyclerAdapter<ArticleInfo>

    override fun onSetContentView() = R.layout.activity_refreshable

    override fun initData(savedInstanceState: Bundle?) {
        disposable = ApiClient.articleListService().getFeaturedArticles()
                .schedulerMapSubscribe(this, ThrowableHandler(this))
    }

    override fun initView() {
        ab.setTitle("特色医技")
        // Pull-to-refresh is turned off because the list is loaded only once, in initData.
        swp.isEnabled = false
    }

    override fun initAdapter() {
        adapter = SimpleRecyclerAdapter(
                layout = R.layout.item_special,
                mapper = { view, src, _ ->
                    Glide.with(this).load(src.thumb).dontAnimate().into(view.thumb)
                    view.title.text = src.title
                    view.content.text = src.introduction
                    view.container.setOnClickListener {
                        // isTop is passed as a boolean, where only the value 1 gives true and 0 or
                        // any other value gives false.
                        WebViewActivity.start(this, src.url, src.isTop == 1)
                    }
                })

        rv.adapter = adapter
    }

    override fun initListener() {
        ab.setLeftOnClickListener(BaseActivity.FinishClickListener())
    }

    override fun accept(src: ArrayList<ArticleInfo>) {
        // The whole response list is passed to the adapter as its data.
        adapter.setData(src)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }
}
