/*
 * Shows up to eight articles (at most two from each of four categories) and hosts a child fragment
 * whose type is chosen by broadcasts. onResume chains the four category requests one after
 * another, appending each result to a shared list, and addArticle then rebuilds the article
 * container on the UI thread. initListener registers the inner receiver. The companion's send
 * methods broadcast add or replace intents, which the receiver turns into DueUnrecordedFragment or
 * DueRecordedFragment transactions. onDestroy unregisters the receiver and disposes the request,
 * so initListener and onResume must both have run before it.
 */
package com.veldeVan.liRen.breed

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import butterknife.OnClick
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseFragment
import com.veldeVan.liRen.common.adapter.ArticleAdapter
import com.veldeVan.liRen.common.pojo.ArticleInfo
import com.veldeVan.liRen.net.ResponseDataMapper
import com.veldeVan.liRen.util.schedulerMap
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_breed.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.error
import org.jetbrains.anko.info

class BreedFragment : BaseFragment(), AnkoLogger {


    override fun onInflate(): Int = R.layout.fragment_breed




    @OnClick(R.id.fragment_breed_morePedia)
    override fun onClick() {
        openActivity(BreedPediaActivity::class.java)
    }


    /**
     * Registered in initListener and read in onDestroy; as a lateinit field it must be assigned
     * before onDestroy runs.
     */
    private lateinit var receiver: BreedFragmentManageReceiver
    /**
     * Each onResume reassigns this field, so onDestroy disposes only the most recent subscription.
     */
    private lateinit var disposable: Disposable


    override fun initAdapter(context: Context) {
    }

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener(context: Context) {
        //  注册广播接收器
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_ADD_FRAGMENT)
        intentFilter.addAction(ACTION_REPLACE_FRAGMENT)
        receiver = BreedFragmentManageReceiver()
        // The add broadcasts are sticky, so registering here also delivers the last add intent
        // sent before this fragment existed, and the child fragment still appears.
        context.registerReceiver(receiver, intentFilter)
    }


    override fun onResume() {
        super.onResume()

        val userId = AppPreferences.getUserId()
        val inflater = LayoutInflater.from(context)
        // Shared by all four stages; each stage appends before starting the next request, so the
        // final order follows the request order of the four categories.
        val articleInfos = ArrayList<ArticleInfo>()
        // The same mapper is applied after every request to turn each raw response into the
        // article list.
        val responseDataMapper = ResponseDataMapper<ArrayList<ArticleInfo>>()

        // Each category contributes its first two articles
        disposable = ApiClient
                .gestationService()
                .getBeiYunArticles(userId)
                .map(responseDataMapper)
                .flatMap {
                    info { "备孕: ${it.size} " }
                    articleInfos.addAll(it.take(2))

                    ApiClient
                            .gestationService()
                            .getHuaiYunArticles(userId)
                }
                .map(responseDataMapper)
                .flatMap {
                    info { "怀孕: ${it.size} " }
                    articleInfos.addAll(it.take(2))

                    ApiClient
                            .gestationService()
                            .getChanHouArticles(userId)
                }
                .map(responseDataMapper)
                .flatMap {
                    info { "产后: ${it.size} " }
                    articleInfos.addAll(it.take(2))

                    ApiClient
                            .gestationService()
                            .getYuErArticles(userId)
                }
                .schedulerMap()
                .subscribe({
                    info { "育儿: ${it.size}" }

                    // Example: categories returning 5, 1, 0 and 3 articles give 2 + 1 + 0 + 2 = 5
                    // entries, because take(2) returns the whole list when it is shorter.
                    articleInfos.addAll(it.take(2))
                    // Reached only after all four requests succeed; any failure goes to the error
                    // handler and the container keeps its old rows.
                    addArticle(inflater, articleInfos)
                }, {
                    error("onRequestArticles:", it)
                })

    }


    override fun onDestroy() {
        super.onDestroy()

        context.unregisterReceiver(receiver)
        disposable.dispose()
    }


    @SuppressLint("InflateParams")
    private fun addArticle(inflater: LayoutInflater, src: List<ArticleInfo>) {
        activity.runOnUiThread {
            // Clearing first means each resume replaces the rows instead of appending duplicates.
            articleContainer.removeAllViews()
            src.forEach {
                info { it }
                // Inflated without a parent so that addView below attaches it; the adapter's
                // ViewHolder is reused here only to bind the row.
                val root = inflater.inflate(R.layout.item_article, null, false)
                val holder = ArticleAdapter.ViewHolder(root)
                holder.updateWith(it, context)
                articleContainer.addView(root)
            }
        }
    }


    private inner class BreedFragmentManageReceiver : BroadcastReceiver() {
        /**
         * The fragment that addFragment or replaceFragment added last; null before any add.
         */
        private var fragment: BaseFragment? = null

        /**
         * Intents with any other action are ignored.
         */
        override fun onReceive(context: Context, intent: Intent) {

            val action = intent.action
            if (action == ACTION_ADD_FRAGMENT) {
                addFragment(context, intent)
            } else if (action == ACTION_REPLACE_FRAGMENT) {
                replaceFragment()
            }
        }

        private fun replaceFragment() {

            // Removes the fragment kept by the latest add, if any, and keeps the new one;
            // commitNow applies the swap before returning.
            fragmentManager
                    .beginTransaction()
                    .apply { fragment?.let { remove(it) } }
                    .add(R.id.fragment_breed_fragmentContainer, DueRecordedFragment().also { fragment = it })
                    .commitNow()
            info { "replaceFragment: fragment replaced, receiver unregistered" }
        }

        private fun addFragment(context: Context, intent: Intent) {
            val target = intent.getStringExtra(DATA_TARGET_FRAGMENT)
            // The return in the else branch leaves fragment unchanged, because the assignment
            // never completes.
            fragment = if (target == DATA_UNRECORDED_FRAGMENT) {
                DueUnrecordedFragment()
            } else {
                // Example: a due date one day ahead gives about 86,400,000 ms and adds a
                // DueRecordedFragment, while a due date already passed gives a negative value and
                // adds nothing.
                val dayLeftMillis = AppPreferences.getDueDateMillis() - System.currentTimeMillis()
                if (dayLeftMillis < 0) {
                    // The sticky intent is still removed so that a later registration does not
                    // replay it.
                    context.removeStickyBroadcast(intent)
                    info {
                        "addFragment: dayLeftMills < 0"
                    }
                    return
                }
                DueRecordedFragment()
            }

            fragmentManager
                    .beginTransaction()
                    .add(R.id.fragment_breed_fragmentContainer, fragment)
                    .commit()


            // Removing the sticky copy stops a later registerReceiver from replaying this add and
            // stacking a second child fragment.
            context.removeStickyBroadcast(intent)

            info {
                "addFragment: $target"
            }
        }
    }

    companion object : AnkoLogger {

        override val loggerTag: String
            get() = "BreedFragment"

        /**
         * The receiver compares only against DATA_UNRECORDED_FRAGMENT, so any other target,
         * including DATA_RECORDED_FRAGMENT, takes the recorded path.
         */
        private val ACTION_ADD_FRAGMENT = "ACTION_ADD_FRAGMENT"
        private val ACTION_REPLACE_FRAGMENT = "ACTION_REPLACE_FRAGMENT"
        private val DATA_TARGET_FRAGMENT = "DATA_TARGET_FRAGMENT"
        private val DATA_UNRECORDED_FRAGMENT = "DATA_UNRECORDED_FRAGMENT"
        private val DATA_RECORDED_FRAGMENT = "DATA_RECORDED_FRAGMENT"

        @JvmStatic
        fun sendUnrecordedBroadcast(context: Context) {
            context
                    .sendStickyBroadcast(Intent(ACTION_ADD_FRAGMENT)
                            .putExtra(DATA_TARGET_FRAGMENT, DATA_UNRECORDED_FRAGMENT))
            info { "sendUnrecordedBroadcast" }
        }

        @JvmStatic
        fun sendRecordedBroadcast(context: Context) {
            context
                    .sendStickyBroadcast(Intent(ACTION_ADD_FRAGMENT)
                            .putExtra(DATA_TARGET_FRAGMENT, DATA_RECORDED_FRAGMENT))
            info { "sendRecordedBroadcast: " }
        }

        @JvmStatic
        fun sendReplaceFragmentBroadcast(context: Context) {
            // Sent as a normal broadcast, so only a receiver registered at send time sees it, and
            // it is never replayed.
            context.sendBroadcast(Intent(ACTION_REPLACE_FRAGMENT))
            info { "sendReplaceFragmentBroadcast: " }
        }
    }

}
