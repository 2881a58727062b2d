/*
 * Displays a DiseaseInfo list that arrives complete in the launching Intent and never fetches
 * more. start puts the list under DATA_DISEASE. initData takes it back out into data, and then
 * initView chooses whether to show the noData view while initAdapter wraps the list in a
 * DiseaseAdapter. The lateinit data must be assigned by initData before either of those reads it,
 * otherwise Kotlin throws on access.
 */
package com.veldeVan.liRen.homepage.diagnosis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.widget.TextView
import com.veldeVan.liRen.R
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.homepage.diagnosis.adapter.DiseaseAdapter
import com.veldeVan.liRen.homepage.diagnosis.pojo.DiseaseInfo
import com.veldeVan.liRen.util.show
import com.veldeVan.liRen.view.ActionBar

class MoreDiseaseActivity : BaseActivity() {

    private lateinit var data: ArrayList<DiseaseInfo>

    override fun initView() {
        findViewById<ActionBar>(R.id.ab).apply {
            setTitle("相关疾病")
        }
        // The shared refreshable layout's swipe gesture is disabled, since reloading has no source
        // here beyond the Intent list.
        findViewById<SwipeRefreshLayout>(R.id.swp).apply {
            isEnabled = false
        }

        // An empty list, for example one with 0 items, makes the noData text visible; any other
        // size skips this step.
        if (data.isEmpty()) {
            findViewById<TextView>(R.id.noData).show()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing DATA_DISEASE extra yields null, and the non-null cast then throws before the
        // screen is built.
        data = intent.getSerializableExtra(DATA_DISEASE) as ArrayList<DiseaseInfo>
    }

    override fun initAdapter() {
        findViewById<RecyclerView>(R.id.rv).apply {
            adapter = DiseaseAdapter(data, this@MoreDiseaseActivity)
        }
    }

    override fun initListener() {
        findViewById<ActionBar>(R.id.ab).apply {
            setLeftOnClickListener(FinishClickListener())
        }
    }

    override fun onSetContentView(): Int = R.layout.activity_refreshable

    companion object {

        /**
         * 调试用 Tag
         */
        private val TAG = "MoreDoctorActivity"

        /**
         * `extra` 的键
         */
        private val DATA_DISEASE = "DATA_DISEASE"

        /**
         * 启动 [MoreDiseaseActivity]
         *
         * @param context 启动时所需的 [Context]
         * @param data [ArrayList] 数据
         */
        @JvmStatic
        fun start(context: Context, data: ArrayList<DiseaseInfo>) {
            context.startActivity(Intent(context, MoreDiseaseActivity::class.java).apply {
                // The list is stored through the Serializable putExtra overload under the key that
                // initData later reads.
                putExtra(DATA_DISEASE, data)
            })
            Log.d(TAG, "start() called with: data = [$data]")
        }
    }
}
