/*
 * Shows the user's favorites as four swipeable tab pages (doctors, activities, packages,
 * articles), each a RecyclerView in views, paired by index with the labels in titles and handed to
 * a ViewPagerAdapter. Each resume, and each tap on the cover overlay, calls requestData, which
 * shows a loading GIF on the cover and starts a favorites request. On a response, accept rebuilds
 * all four lists with every item marked as favorite and hides the cover. On an error, the cover
 * stays visible with a failure image, so tapping it retries.
 */
package com.veldeVan.liRen.me

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.os.Bundle
import android.view.View
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.ViewPagerAdapter
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.common.adapter.ActivityAdapter
import com.veldeVan.liRen.common.adapter.ArticleAdapter
import com.veldeVan.liRen.common.adapter.DoctorAdapter
import com.veldeVan.liRen.common.adapter.PackageAdapter
import com.veldeVan.liRen.common.pojo.ResponseInfo
import com.veldeVan.liRen.me.pojo.FavoriteInfo
import com.veldeVan.liRen.net.ResponseCode
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.util.schedulerSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_main_top_tab.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class FavoriteActivity : BaseActivity(), Consumer<ResponseInfo<FavoriteInfo?>>, AnkoLogger {
    /**
     * Current favorites request; requestData disposes the previous one before replacing it.
     */
    private lateinit var disposable: Disposable
    private lateinit var titles: ArrayList<String>
    /**
     * Indexes must line up with titles: 0 doctors, 1 activities, 2 packages, 3 articles, and the
     * accept helpers write to those fixed slots.
     */
    private lateinit var views: ArrayList<RecyclerView>
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen fetches again and rebuilds all four
        // lists.
        requestData()
    }

    override fun onSetContentView(): Int {
        return R.layout.activity_main_top_tab
    }

    override fun initData(savedInstanceState: Bundle?) {
        titles = arrayListOf("医生", "活动", "套餐", "文章")
        views = arrayListOf(RecyclerView(this),
                            RecyclerView(this),
                            RecyclerView(this),
                            RecyclerView(this))
    }

    override fun initView() {
        ab.setTitle("我的收藏")
    }

    override fun initAdapter() {
        viewPager.adapter = ViewPagerAdapter(views, titles)
        // With four pages the limit is 3, so every page stays attached and none is destroyed while
        // swiping.
        viewPager.offscreenPageLimit = views.size - 1
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun initListener() {
        ab.setLeftOnClickListener(FinishClickListener())
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    @OnClick(R.id.cover)
    fun onCoverClicked() {
        // The cover is still visible only after a load or a failure, so this works as the retry
        // action.
        requestData()
    }

    private fun requestData() {
        cover.visibility = View.VISIBLE
        Glide.with(this)
                .load(R.mipmap.loading)
                .asGif()
                .into(cover)
        // The guard skips the first call, when no request exists yet. Disposing stops an older
        // request from later calling accept over the newer result.
        if (::disposable.isInitialized) disposable.dispose()
        // This activity is passed as the response Consumer, so results arrive in accept. The
        // second Consumer handles throwables and swaps the GIF for the failure image.
        disposable = ApiClient.userService().getMyFavorites(AppPreferences.getUserId()).schedulerSubscribe(this, Consumer {
            ThrowableHandler(this@FavoriteActivity).accept(it)
            Glide.with(this@FavoriteActivity)
                    .load(R.mipmap.loading_failed)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(cover)
        })
    }

    /*
     *检查后台返回码并做相应处理
     */
    override fun accept(src: ResponseInfo<FavoriteInfo?>) {
        info(src.toString())
        when (src.status) {
            // NO_DATA is handled like SUCCESS. When data is null, an empty FavoriteInfo clears
            // every page to an empty list. Any other status leaves the current lists as they were.
            ResponseCode.NO_DATA, ResponseCode.SUCCESS -> {
                val favoriteInfo = src.data ?: FavoriteInfo()
                acceptDoctors(favoriteInfo)
                acceptActivities(favoriteInfo)
                acceptPackages(favoriteInfo)
                acceptArticles(favoriteInfo)
            }
        }
        // NO_DATA also shows the server message here, even though its lists were filled above.
        if (src.status != ResponseCode.SUCCESS) {
            showToast(src.msg)
        }
        // Clearing the drawable stops the loading GIF before the cover is hidden.
        cover.setImageDrawable(null)
        cover.visibility = View.GONE
    }

    private fun acceptActivities(info: FavoriteInfo?) {
        val activities = info?.activities ?: ArrayList()
        info("acceptActivities: activities = $activities")
        // Every item in this screen is a favorite, so each one is flagged before the adapter gets
        // it.
        activities.forEach { it.isFav = true }
        views[1].adapter = ActivityAdapter(activities, this, false)
        views[1].layoutManager = LinearLayoutManager(this)
        views[1].overScrollMode = View.OVER_SCROLL_NEVER
    }

    private fun acceptDoctors(info: FavoriteInfo?) {
        val doctors = info?.doctors ?: ArrayList()
        info("acceptDoctors: doctors = $doctors")
        doctors.forEach { it.setFav(true) }
        views[0].adapter = DoctorAdapter(doctors, this, false)
        views[0].layoutManager = LinearLayoutManager(this)
        views[0].overScrollMode = View.OVER_SCROLL_NEVER
    }

    private fun acceptArticles(info: FavoriteInfo?) {
        val articles = info?.articles ?: ArrayList()
        info("acceptArticles: articles = $articles")
        articles.forEach { it.isFav = true }
        views[3].adapter = ArticleAdapter(articles, this)
        views[3].layoutManager = LinearLayoutManager(this)
        views[3].overScrollMode = View.OVER_SCROLL_NEVER
    }

    private fun acceptPackages(info: FavoriteInfo?) {
        val packages = info?.packages ?: ArrayList()
        info("acceptPackages: packages = $packages")
        packages.forEach { it.isFav = true }
        views[2].adapter = PackageAdapter(packages, this, false)
        views[2].layoutManager = LinearLayoutManager(this)
        views[2].overScrollMode = View.OVER_SCROLL_NEVER
    }
}
