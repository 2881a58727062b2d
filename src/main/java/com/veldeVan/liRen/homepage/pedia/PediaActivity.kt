/*
 * Shows a banner carousel of articles above four tabbed article lists. On setup, the tab titles
 * are fixed and a banner request is sent, while a cover view shows a loading image until the
 * response arrives. Tapping the cover sends the request again. A successful response fills both
 * the article list used by banner taps and the image list shown by the banner, then hides the
 * cover. The one pending request is held in disposable and released in onDestroy.
 */
package com.veldeVan.liRen.homepage.pedia

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.FragmentPagerAdapter
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.base.ui.BaseFragment
import com.veldeVan.liRen.common.ArticleDetailActivity
import com.veldeVan.liRen.common.PediaFragment
import com.veldeVan.liRen.common.pojo.ArticleInfo
import com.veldeVan.liRen.common.pojo.ResponseInfo
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.net.ResponseCode
import com.veldeVan.liRen.util.gone
import com.veldeVan.liRen.util.schedulerSubscribe
import com.youth.banner.loader.ImageLoader
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_pedia.*

class PediaActivity : BaseActivity(), Consumer<ResponseInfo<ArrayList<ArticleInfo>>> {

    private val TAG = "PediaActivity"
    private lateinit var disposable: Disposable
    private lateinit var banners: ArrayList<ArticleInfo>
    private lateinit var titles: Array<String>

    override fun onSetContentView() = R.layout.activity_pedia

    override fun initData(savedInstanceState: Bundle?) {
        // Titles pair with the fragments built in initView by position, so this array must be set
        // before that adapter is created and must keep the same order and count as the fragments.
        titles = arrayOf("妇幼", "健康", "美容", "常识")
        requestData()
    }

    override fun initView() {
        banner.setImageLoader(object : ImageLoader() {
            override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                Glide.with(context).load(path).into(imageView)
            }
        })

        val fragments = arrayOf<BaseFragment>(PediaFragment.newInstance("FU_YOU"),
                PediaFragment.newInstance("JIAN_KANG"),
                PediaFragment.newInstance("MEI_RONG"),
                PediaFragment.newInstance("CHANG_SHI"))

        viewPager.adapter = FragmentPagerAdapter(supportFragmentManager, fragments, titles)
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun initAdapter() {}

    override fun initListener() {
        ab.setLeftOnClickListener(BaseActivity.FinishClickListener())

        banner.setOnBannerListener {
            // The banner reports the clicked position, and it indexes banners directly because the
            // image list was built by mapping the same articles in the same order.
            ArticleDetailActivity.start(this@PediaActivity, banners[it])
        }
    }


    @OnClick(R.id.cover)
    fun requestData() {
        Glide.with(this).load(R.mipmap.loading).asGif().into(cover)

        // A request still pending from an earlier tap is disposed, so onDestroy holds the only one.
        if (::disposable.isInitialized) disposable.dispose()
        // The second argument handles errors: the throwable goes to ThrowableHandler and the cover
        // switches to the failed image. The cover stays visible, so a tap on it retries through
        // this same method.
        disposable = ApiClient.activityService().getPediaBannerArticles(AppPreferences.getUserId())
                .schedulerSubscribe(this, Consumer {
                    ThrowableHandler(this@PediaActivity).accept(it)
                    Glide.with(this@PediaActivity)
                            .load(R.mipmap.loading_failed).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(cover)
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    override fun accept(src: ResponseInfo<ArrayList<ArticleInfo>>) {
        Log.d(TAG, src.toString())
        // Any status other than SUCCESS only shows a toast, and the cover keeps its loading image
        // and stays tappable for a retry.
        when (src.status) {
            ResponseCode.SUCCESS -> {
                // A null data field becomes an empty list here and in the image list below, so
                // both stay empty and index-aligned.
                banners = src.data ?: ArrayList()
                banner.setImages(src.data?.map { it.thumb } ?: ArrayList())
                        .setBannerStyle(0)
                        .start()
                cover.gone()
                // Clearing the drawable releases the loading image once the cover is hidden.
                cover.setImageDrawable(null)
            }

            else -> showToast(R.string.toast_network_error)
        }
    }
}
