/*
 * Shows a fixed list of ArticleInfo items passed in through newInstance, or an empty-state view
 * when that list has nothing in it. The list goes into the fragment's arguments Bundle, initData
 * casts it back into data, and initView and initAdapter then both read it. Refreshing is turned
 * off, so the shown content never changes after setup.
 */
package com.veldeVan.liRen.homepage.dynamic

import android.content.Context
import android.os.Bundle
import android.view.View
import com.veldeVan.liRen.R
import com.veldeVan.liRen.base.ui.BaseFragment
import com.veldeVan.liRen.common.pojo.ArticleInfo
import com.veldeVan.liRen.homepage.dynamic.adapter.DynamicsAdapter
import kotlinx.android.synthetic.main.fragment_refreshable.*

class DynamicsFragment : BaseFragment() {

    private lateinit var data: ArrayList<ArticleInfo>

    override fun onInflate(): Int = R.layout.fragment_refreshable

    override fun initData(savedInstanceState: Bundle?) {
        data = arguments.getSerializable(DATA_DYNAMICS) as ArrayList<ArticleInfo>
    }

    override fun initView() {
        swp.isEnabled = false
        // With an empty list, noData is made visible while DynamicsAdapter is still attached with
        // zero items. Nothing here hides noData again.
        if (data.isEmpty()) {
            noData.visibility = View.VISIBLE
        }
    }

    override fun initAdapter(context: Context) {
        rv.adapter = DynamicsAdapter(data, context)
    }

    override fun initListener(context: Context) {

    }


    companion object {
        private val DATA_DYNAMICS = "DATA_DYNAMICS"
        @JvmStatic fun newInstance(data : ArrayList<ArticleInfo>): DynamicsFragment = DynamicsFragment().apply {
            val bundle = Bundle()
            // The key must match the one read in initData. A mismatch makes getSerializable return
            // null, and the cast fails.
            bundle.putSerializable(DATA_DYNAMICS, data)
            arguments = bundle
        }
    }
}
