/*
 * Shows search results for one keyword. start() passes the keyword in the intent, initData reads
 * it and sends the search request, and the activity receives the answer itself through accept() as
 * the request's Consumer. accept() either shows the server message as a toast, hides all three
 * sections when no data came back, or stores each list and shows only its first entry. The stored
 * lists are what the three "more" click handlers pass on, so those handlers use whatever the last
 * response with data set.
 */
package com.veldeVan.liRen.homepage.diagnosis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import butterknife.OnClick
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.common.adapter.DoctorAdapter
import com.veldeVan.liRen.common.pojo.DoctorInfo
import com.veldeVan.liRen.common.pojo.ResponseInfo
import com.veldeVan.liRen.homepage.diagnosis.adapter.DeptAdapter
import com.veldeVan.liRen.homepage.diagnosis.adapter.DiseaseAdapter
import com.veldeVan.liRen.homepage.diagnosis.pojo.DeptInfo
import com.veldeVan.liRen.homepage.diagnosis.pojo.DiseaseInfo
import com.veldeVan.liRen.homepage.diagnosis.pojo.ResultInfo
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.net.ResponseCode
import com.veldeVan.liRen.util.schedulerSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_search_result.*

class ResultActivity : BaseActivity(), Consumer<ResponseInfo<ResultInfo>> {

    // Subscription of the search now running. It is replaced on each new search and disposed in
    // onDestroy, so no answer is delivered to a destroyed activity.
    private var disposable: Disposable? = null

    private lateinit var keyword: String

    /**
     * 更多科室
     */
    private lateinit var depts: ArrayList<DeptInfo>
    /**
     * 更多医生
     */
    private lateinit var doctors: ArrayList<DoctorInfo>
    /**
     * 更多疾病
     */
    private lateinit var diseases: ArrayList<DiseaseInfo>

    override fun onSetContentView() = R.layout.activity_search_result

    override fun initData(savedInstanceState: Bundle?) {
        // The value comes from the extra that start() puts in. initView reads keyword, so it has
        // to be set here before initView runs.
        keyword = intent.getStringExtra(DATA_KEYWORD)
        search(keyword)
    }

    override fun initView() {
        searchBar.keyword = keyword

        itemDoctorIsFav.visibility = View.INVISIBLE
    }

    override fun initAdapter() {
    }

    override fun initListener() {
        searchBar.setLeftOnClickListener(FinishClickListener())
        // Searches again with the text now in the bar. search() first disposes the earlier search,
        // so a late answer to it cannot overwrite the new results.
        searchBar.setRightOnClickListener({
            search(searchBar.keyword)
        })
    }

    private fun search(keyword: CharSequence) {
        Log.d(TAG, "search() called with: keyword = [$keyword]")

        disposable?.dispose()
        // Successful emissions go to this activity's accept(), and errors go to ThrowableHandler.
        disposable = ApiClient.controlService().search(keyword)
                .schedulerSubscribe(this, ThrowableHandler(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun accept(src: ResponseInfo<ResultInfo>) {
        // When the status is not SUCCESS, the message is shown and the method returns. The
        // sections and lists from an earlier search stay as they were.
        if (src.status != ResponseCode.SUCCESS) {
            Log.d(TAG, "accept: error: ${src.msg}")
            showToast(src.msg)
            return
        }

        val data = src.data
        if (data == null) {
            Log.d(TAG, "accept: no result")

            // With no data, all three sections are hidden, but the stored lists keep whatever an
            // earlier response set.
            deptContainer.visibility = View.GONE
            doctorContainer.visibility = View.GONE
            diseaseContainer.visibility = View.GONE
        } else {
            // A missing list becomes an empty one. For example, a null depts hides deptContainer
            // in initDepts, and the more handler would pass an empty list instead of null.
            depts = data.depts ?: ArrayList()
            initDepts(depts)
            doctors = data.doctors ?: ArrayList()
            initDoctors(doctors)
            diseases = data.diseases ?: ArrayList()
            initDiseases(diseases)
        }
    }

    // Only the first entry is shown inline. The full list is opened through the deptMore link.
    private fun initDepts(list: List<DeptInfo>) {
        if (list.isEmpty()) {
            deptContainer.visibility = View.GONE

            Log.d(TAG, "initDepts: no disease result")
            return
        }

        Log.d(TAG, "initDepts: $list")

        deptContainer.visibility = View.VISIBLE
        DeptAdapter.Holder(itemDeptContainer).updateWith(list[0], this)
    }

    // Shows the first doctor inline, or hides the doctor section when the list is empty.
    private fun initDoctors(list: List<DoctorInfo>) {
        if (list.isEmpty()) {
            doctorContainer.visibility = View.GONE

            Log.d(TAG, "initDoctors: no doctor result")
            return
        }

        Log.d(TAG, "initDoctors: $list")

        doctorContainer.visibility = View.VISIBLE
        DoctorAdapter.DoctorItemHolder(itemDoctorContainer).updateWith(list[0], this, true)
    }

    // Shows the first disease inline, or hides the disease section when the list is empty.
    private fun initDiseases(list: List<DiseaseInfo>) {
        if (list.isEmpty()) {
            diseaseContainer.visibility = View.GONE

            Log.d(TAG, "initDiseases: no disease result")
            return
        }

        Log.d(TAG, "initDiseases: $list")

        diseaseContainer.visibility = View.VISIBLE
        DiseaseAdapter.Holder(itemDiseaseContainer).updateWith(list[0], this)
    }

    /*
    点击事件
     */

    @OnClick(R.id.activity_searchResult_deptMore)
    fun onMoreDeptClicked() {
        // Passes the complete department list, not only the entry shown inline.
        MoreDeptActivity.start(this, depts)
    }

    @OnClick(R.id.activity_searchResult_doctorMore)
    fun onMoreDoctorClicked() {
        MoreDoctorActivity.start(this, doctors)
    }

    @OnClick(R.id.activity_searchResult_diseaseMore)
    fun onMoreDiseaseClicked() {
        MoreDiseaseActivity.start(this, diseases)
    }

    companion object {
        private val DATA_KEYWORD = "DATA_KEYWORD"
        private val TAG = "ResultActivity"

        @JvmStatic
        fun start(context: Context, keyword: String) {
            val intent = Intent(context, ResultActivity::class.java)
            intent.putExtra(DATA_KEYWORD, keyword)
            context.startActivity(intent)
            Log.i(TAG, "start: $keyword")
        }
    }
}
