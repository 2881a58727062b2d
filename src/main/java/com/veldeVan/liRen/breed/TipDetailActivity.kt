/*
 * Displays one TipInfo: start packs it into the launching intent, and initView reads it back to
 * fill ab's title with its type and the text view with its content.
 */
package com.veldeVan.liRen.breed

import android.content.Context
import android.os.Bundle
import com.veldeVan.liRen.R
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.breed.pojo.TipInfo
import kotlinx.android.synthetic.main.activity_tip_detail.*
import org.jetbrains.anko.startActivity

class TipDetailActivity : BaseActivity() {

    companion object {
        @JvmStatic
        private val DATA_TIP = "DATA_TIP"

        @JvmStatic
        fun start(context: Context, tip: TipInfo) {
            context.startActivity<TipDetailActivity>(DATA_TIP to tip)
        }
    }

    override fun onSetContentView(): Int {
        return R.layout.activity_tip_detail
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        // The extra must be present, as start supplies it; if it is absent, the cast of null to
        // TipInfo throws.
        val info = intent.getSerializableExtra(DATA_TIP) as TipInfo
        ab.setTitle(info.type)
        tipContent.text = info.content

    }

    override fun initAdapter() {
    }

    override fun initListener() {
        ab.setLeftOnClickListener(BaseActivity.FinishClickListener())
    }

}
