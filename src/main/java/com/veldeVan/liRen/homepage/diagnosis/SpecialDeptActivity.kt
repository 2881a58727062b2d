/*
 * Department detail screen. start puts a DeptInfo into the intent, and initData reads it back and
 * requests the department's details for the current user. The activity itself receives the result
 * as the subscription's Consumer, while errors go to ThrowableHandler. accept fills the name,
 * summary and tag views and appends one inflated doctor row per doctor to the container. initView
 * uses the icon from the intent's DeptInfo, so it depends on initData having assigned deptInfo
 * first. The request is disposed on destroy.
 */
package com.veldeVan.liRen.homepage.diagnosis

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.common.adapter.DoctorAdapter
import com.veldeVan.liRen.homepage.diagnosis.pojo.DeptAndDoctorInfo
import com.veldeVan.liRen.homepage.diagnosis.pojo.DeptInfo
import com.veldeVan.liRen.net.TagAdapter
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.util.schedulerMapSubscribe
import com.veldeVan.liRen.view.ActionBar
import com.veldeVan.liRen.view.TagView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SpecialDeptActivity : BaseActivity(), Consumer<DeptAndDoctorInfo> {

    companion object {
        private val TAG = "SpecialDeptActivity"
        private val DATA_DEPT = "DATA_DEPT"

        @JvmStatic
        fun start(context: Context, deptInfo: DeptInfo) {
            val intent = Intent(context, SpecialDeptActivity::class.java)
            intent.putExtra(DATA_DEPT, deptInfo)
            context.startActivity(intent)
            Log.i(TAG, "start: $deptInfo")
        }
    }

    override fun onSetContentView(): Int = R.layout.activity_special_dept

    private lateinit var deptInfo: DeptInfo
    private lateinit var disposable: Disposable

    override fun initData(savedInstanceState: Bundle?) {
        // Expects the extra that start put under DATA_DEPT.
        deptInfo = intent.getSerializableExtra(DATA_DEPT) as DeptInfo
        disposable = ApiClient.controlService().getDeptDetails(AppPreferences.getUserId(), deptInfo.id)
                .schedulerMapSubscribe(this, ThrowableHandler(this))
    }

    override fun initView() {
        // The icon comes from the DeptInfo passed in the intent, not from the response, so it can
        // be set before the request returns.
        findViewById<ImageView>(R.id.deptIcon).setImageResource(deptInfo.iconRes)
    }

    override fun initAdapter() {

    }

    override fun initListener() {
        findViewById<ActionBar>(R.id.ab).setLeftOnClickListener(BaseActivity.FinishClickListener())
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    @SuppressLint("InflateParams")
    override fun accept(src: DeptAndDoctorInfo) {
        Log.d(TAG, "accept: $src")
        val deptInfoResponse = src.dept
        findViewById<TextView>(R.id.itemDeptName).text = deptInfoResponse.name
        findViewById<TextView>(R.id.deptSummary).text = deptInfoResponse.summary
        val inflater = layoutInflater
        findViewById<TagView>(R.id.itemDeptTagView)
                .setCallback(TagAdapter(inflater, deptInfoResponse.tags))
                .setup()
        // A null doctor list adds no rows. Rows are appended and never cleared, so each call to
        // accept adds to whatever is already in the container.
        src.doctors?.forEach {
            val doctorItemView = inflater.inflate(R.layout.item_doctor, null, false)
            DoctorAdapter.DoctorItemHolder(doctorItemView).updateWith(it, this, true)
            findViewById<LinearLayout>(R.id.container).addView(doctorItemView)
        }
    }

}
