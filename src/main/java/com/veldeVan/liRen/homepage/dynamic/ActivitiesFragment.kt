/*
 * Shows a fixed list of ArticleInfo items passed in through newInstance. newInstance stores the
 * list in the fragment's arguments Bundle, initData reads it back into data, and initAdapter hands
 * it to an ActivityAdapter on rv. No refresh and no listeners are set up.
 */
package com.veldeVan.liRen.homepage.dynamic

import android.content.Context
import android.os.Bundle
import com.veldeVan.liRen.R
import com.veldeVan.liRen.base.ui.BaseFragment
import com.veldeVan.liRen.common.adapter.ActivityAdapter
import com.veldeVan.liRen.common.pojo.ArticleInfo
import kotlinx.android.synthetic.main.fragment_refreshable.*

class ActivitiesFragment : BaseFragment() {

    private lateinit var data: ArrayList<ArticleInfo>

    override fun onInflate(): Int = R.layout.fragment_refreshable

    override fun initData(savedInstanceState: Bundle?) {
        // This needs arguments set by newInstance, or it throws on null. It must run before
        // initAdapter, because reading the lateinit data first would throw.
        data = arguments.getSerializable(DATA_ACTIVITIES) as ArrayList<ArticleInfo>
    }

    override fun initView() {
        swp.isEnabled = false
    }

    override fun initAdapter(context: Context) {
        rv.adapter = ActivityAdapter(data, context, true)
    }

    override fun initListener(context: Context) {
    }


    companion object {
        private val DATA_ACTIVITIES = "DATA_ACTIVITIES"
        /**
         * Passing the list through arguments lets it survive fragment re-creation, as long as each
         * ArticleInfo is serializable.
         */
        @JvmStatic fun newInstance(data : ArrayList<ArticleInfo>): ActivitiesFragment = ActivitiesFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable(DATA_ACTIVITIES, data)
            arguments = bundle
        }
    }
}
