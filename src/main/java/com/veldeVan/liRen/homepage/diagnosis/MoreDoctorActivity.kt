/*
 * Lists DoctorInfo entries that the caller passes in whole, with no network or refresh step of its
 * own. start stores the list in the Intent as DATA_DOCTOR. initData restores it into data, after
 * which initView shows noData for an empty list and initAdapter hands the list to a DoctorAdapter.
 * data is lateinit, so initData has to run ahead of initView and initAdapter or the first read
 * throws.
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
import com.veldeVan.liRen.common.adapter.DoctorAdapter
import com.veldeVan.liRen.common.pojo.DoctorInfo
import com.veldeVan.liRen.util.show
import com.veldeVan.liRen.view.ActionBar

class MoreDoctorActivity : BaseActivity() {

    private lateinit var data: ArrayList<DoctorInfo>

    override fun initView() {
        findViewById<ActionBar>(R.id.ab).apply {
            setTitle("相关医生")
        }
        // Swipe refresh stays disabled because the Intent list is the only data source and cannot
        // be refetched.
        findViewById<SwipeRefreshLayout>(R.id.swp).apply {
            isEnabled = false
        }

        // Only when the list holds zero doctors is the noData view shown; otherwise this code
        // leaves it alone.
        if (data.isEmpty()) {
            findViewById<TextView>(R.id.noData).show()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // When DATA_DOCTOR is not in the Intent, the extra is null and the cast to a non-null
        // ArrayList throws.
        data = intent.getSerializableExtra(DATA_DOCTOR) as ArrayList<DoctorInfo>
    }

    override fun initAdapter() {
        findViewById<RecyclerView>(R.id.rv).apply {
            adapter = DoctorAdapter(data, this@MoreDoctorActivity, true)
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
        private val DATA_DOCTOR = "DATA_DOCTOR"

        /**
         * 启动 [MoreDoctorActivity]
         *
         * @param context 启动时所需的 [Context]
         * @param data [ArrayList] 数据
         */
        @JvmStatic
        fun start(context: Context, data: ArrayList<DoctorInfo>) {
            context.startActivity(Intent(context, MoreDoctorActivity::class.java).apply {
                // The ArrayList is Serializable, so it goes into the Intent under DATA_DOCTOR for
                // initData to read back.
                putExtra(DATA_DOCTOR, data)
            })
            Log.d(TAG, "start() called with: data = [$data]")
        }
    }
}
