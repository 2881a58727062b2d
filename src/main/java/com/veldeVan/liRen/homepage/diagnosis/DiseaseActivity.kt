/*
 * Shows one disease's summary and the doctors recommended for it. start() puts the DiseaseInfo
 * into the intent. initData reads it back and requests the referral for the current user id and
 * that disease id. The activity is itself the Consumer, so the response arrives in accept, which
 * fills the summary and adds one doctor row per entry. The subscription is disposed in onDestroy.
 */
package com.veldeVan.liRen.homepage.diagnosis

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.common.adapter.DoctorAdapter
import com.veldeVan.liRen.homepage.diagnosis.pojo.DiseaseInfo
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.util.schedulerMapSubscribe
import com.veldeVan.liRen.view.ActionBar

/**
 * 疾病推荐医生
 */
class DiseaseActivity : BaseActivity(), Consumer<DiseaseInfo> {

    private lateinit var disposable: Disposable
    private lateinit var diseaseInfo: DiseaseInfo

    override fun onSetContentView(): Int {
        return R.layout.activity_disease
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The cast fails if the activity is launched without this extra; start() is the shown path
        // that supplies it.
        diseaseInfo = intent.getSerializableExtra(DATA_DISEASE) as DiseaseInfo

        disposable = ApiClient.controlService()
                .getDiseaseReferral(AppPreferences.getUserId(), diseaseInfo.id)
                .schedulerMapSubscribe(this, ThrowableHandler(this))
    }

    override fun initView() {
        // Needs initData to have assigned diseaseInfo first; the name comes from the passed
        // object, not from the network response.
        findViewById<TextView>(R.id.diseaseName).text = diseaseInfo.name
    }

    override fun initAdapter() {

    }

    override fun initListener() {
        findViewById<ActionBar>(R.id.ab)
                .setLeftOnClickListener(FinishClickListener())
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    @SuppressLint("InflateParams")
    override fun accept(src: DiseaseInfo) {
        Log.d(TAG, "accept() called with: src = [$src]")

        findViewById<TextView>(R.id.summary).text = src.summary

        // 推荐医生
        val doctors = src.doctors
        // With a null or empty list, no rows are added and the heading keeps its visibility from
        // the layout.
        if (doctors != null && doctors.isNotEmpty()) {
            findViewById<TextView>(R.id.recommendDoctors).visibility = View.VISIBLE

            val inflater = layoutInflater
            doctors.forEach {
                // Each row is inflated without a parent and then appended to container, so a
                // second accept call would append duplicate rows.
                val view = inflater.inflate(R.layout.item_doctor, null, false)
                DoctorAdapter.DoctorItemHolder(view).updateWith(it, this@DiseaseActivity, false)

                findViewById<LinearLayout>(R.id.container).addView(view)
            }
        }
    }

    companion object {
        private val DATA_DISEASE = "DATA_DISEASE"
        private val TAG = "DiseaseActivity"

        fun start(context: Context, disease: DiseaseInfo) {
            val intent = Intent(context, DiseaseActivity::class.java)
            intent.putExtra(DATA_DISEASE, disease)
            context.startActivity(intent)

            Log.i(TAG, "start: " + disease)
        }
    }
}
