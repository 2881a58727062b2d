/*
 * Search screen that shows server-provided hot keywords as tappable tags and a locally saved
 * history list, and opens ResultActivity for a chosen keyword. initData fetches the hot searches
 * and, on success, stores their keywords in tags before building the TagView. The TagView's
 * callback, installed in initView, reads tags for the item count and text. Tag clicks and the
 * search bar's right button both go through search, which adds new keywords to the history
 * adapter. History is saved through SearchHistory on pause and reloaded on resume, and the network
 * subscription is disposed on destroy.
 */
package com.veldeVan.liRen.homepage.diagnosis

import android.annotation.SuppressLint
import android.graphics.Point
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.SearchHistory
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.homepage.diagnosis.adapter.SearchHistoryAdapter
import com.veldeVan.liRen.util.schedulerMapSubscribe
import com.veldeVan.liRen.view.SearchBar
import com.veldeVan.liRen.view.TagView
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.dip

class SearchActivity : BaseActivity() {

    private val TAG = "SearchActivity"

    /**
     * Holds the hot-search request so onDestroy can cancel it; assigned in initData.
     */
    private lateinit var disposable: Disposable

    private lateinit var adapter: SearchHistoryAdapter

    override fun onSetContentView(): Int = R.layout.activity_search

    /**
     * Hot-search keywords in server order; the TagView callback reads this list, so the tag view
     * must not be set up before the request succeeds.
     */
    private lateinit var tags: List<String>

    override fun initData(savedInstanceState: Bundle?) {
        disposable = ApiClient.controlService()
                .getHotSearches()
                .schedulerMapSubscribe({ hotSearches ->
                    Log.d(TAG, "accept: hot searches")
                    tags = hotSearches.map { hotSearch -> hotSearch.keyword }
                    // setup runs only here, after tags is assigned, because the callback's
                    // getItemCount and updateItemView read tags.
                    findViewById<TagView>(R.id.tagView).setup()
                }, { throwable ->
                    showToast(R.string.toast_network_error)
                    Log.e(TAG, "accept: ", throwable)
                })
    }

    override fun initView() {

        val itemMarginVertical = dip(8)
        val itemMarginHorizontal = dip(4)

        val padding = dip(6)
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        val screenWidth = point.x
        // Width available to the tag rows is the full screen width minus padding on both sides,
        // e.g. 1080 px at density 3 gives 1080 - 2 * 18 = 1044 px.
        val tvWidth = screenWidth - 2 * padding

        val inflater = layoutInflater


        findViewById<TagView>(R.id.tagView)
                .setCallback(object: TagView.Callback{
            override fun getTextSpace(): Int {
                return dip(40)
            }

            override fun getWidthLimit(): Int {
                return tvWidth
            }

            override fun getItemCount(): Int {
                return tags.size
            }

            @SuppressLint("InflateParams")
            override fun getItemView(position: Int): TextView {
                return inflater.inflate(R.layout.item_hot_search, null, false) as TextView

            }

            override fun updateItemView(itemView: TextView, position: Int) {
                val lp = itemView.layoutParams as LinearLayout.LayoutParams
                lp.setMargins(itemMarginHorizontal, itemMarginVertical, itemMarginHorizontal, itemMarginVertical)
                itemView.layoutParams = lp
                itemView.text = tags[position]
                itemView.setOnClickListener {
                    // Reads the keyword back from the view's text, then copies it into the search
                    // bar before searching, so the bar shows what was searched.
                    val tag = itemView.text.toString()
                    findViewById<SearchBar>(R.id.searchBar).setKeyword(tag)
                    search(tag)
                }
            }

        })
    }

    override fun initAdapter() {
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false)
        // Shows the empty-history hint when the adapter reports its list was cleared
        adapter = SearchHistoryAdapter(mutableListOf(), {
            findViewById<TextView>(R.id.noHistory).visibility = View.VISIBLE
        })
        findViewById<RecyclerView>(R.id.rv).adapter = adapter

    }

    override fun initListener() {
        findViewById<SearchBar>(R.id.searchBar)
                .setLeftOnClickListener(BaseActivity.FinishClickListener())
        findViewById<SearchBar>(R.id.searchBar).setRightOnClickListener(View.OnClickListener {
            Log.i(TAG, "onSearchBarRightClick: ")
            val keyword = findViewById<SearchBar>(R.id.searchBar).getKeyword().toString()
            // Only an exactly empty keyword is rejected; anything else, whitespace included, is
            // searched.
            if ("" == keyword) {
                showToast("请输入搜索关键字")
            } else {
                search(keyword)
            }
        })

    }


    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    private fun search(keyword: String) {
        // A keyword already in the history is not added again, so each keyword appears once.
        if (!adapter.data.contains(keyword)) {
            adapter.addData(keyword)
        }
        ResultActivity.start(this@SearchActivity, keyword)
    }

    override fun onPause() {
        super.onPause()
        // Saves the history each time the screen leaves the foreground; onResume reads it back.
        SearchHistory.save(adapter.data)
    }

    override fun onResume() {
        super.onResume()
        val histories = SearchHistory.load()
        // An empty stored history only shows the hint and leaves the adapter's current list as it
        // is.
        if (histories.isEmpty()) {
            findViewById<TextView>(R.id.noHistory).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.noHistory).visibility = View.GONE
            adapter.data = histories
            Log.d(TAG, "onResume: searchHistory = $histories")
        }
    }
}
