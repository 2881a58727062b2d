/*
 * Pages four PediaFragment instances in viewPager, with tabLayout showing a label for each;
 * initAdapter builds the pages and labels together, and ab's left click listener finishes the
 * activity.
 */
package com.veldeVan.liRen.breed

import android.os.Bundle
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.FragmentPagerAdapter
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.common.PediaFragment
import com.veldeVan.liRen.util.gone
import kotlinx.android.synthetic.main.activity_main_top_tab.*
import org.jetbrains.anko.AnkoLogger

class BreedPediaActivity : BaseActivity(), AnkoLogger {

    override fun onSetContentView() = R.layout.activity_main_top_tab

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        ab.setTitle("孕育百科")
        cover.gone()
    }

    override fun initAdapter() {
        // Each fragment pairs by index with the label at the same position below, so both arrays
        // need equal length and order.
        val fragments = arrayOf(
                PediaFragment.newInstance("BEI_YUN"),
                PediaFragment.newInstance("HUAI_YUN"),
                PediaFragment.newInstance("CHAN_HOU"),
                PediaFragment.newInstance("Yu_Er")
        )
        viewPager.adapter = FragmentPagerAdapter(
                supportFragmentManager,
                fragments,
                arrayOf(
                        "备孕",
                        "怀孕",
                        "产后",
                        "育儿"
                )
        )
        // Comes after the adapter is set, since the tabs read their count and labels from it.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun initListener() {
        ab.setLeftOnClickListener(FinishClickListener())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
