/*
 * Shows the self-diagnosis home screen. It fetches a disease list, keeps the first ten and lays
 * them out as tappable tags. Fixed buttons lead to a search screen, a web chat page or a
 * department screen. initData stores the network result in diseases and then calls
 * TagView.setup(). The callback installed in initView reads diseases for the count, the tag text
 * and the click targets, so it must not be queried before the list arrives. The subscription is
 * kept in disposable and released in onDestroy.
 */
package com.veldeVan.liRen.homepage.diagnosis

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import android.annotation.SuppressLint
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.OnClick
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.common.WebViewActivity
import com.veldeVan.liRen.homepage.diagnosis.pojo.DeptInfo
import com.veldeVan.liRen.homepage.diagnosis.pojo.DiseaseInfo
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.util.schedulerMapSubscribe
import com.veldeVan.liRen.view.ActionBar
import com.veldeVan.liRen.view.TagView
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.dip
import org.jetbrains.anko.info

/**
 * 自助诊疗
 */
class DiagnosisActivity : BaseActivity(), AnkoLogger {

    /**
     * Kept so onDestroy can dispose the disease-list request; as a lateinit, onDestroy throws if
     * initData never assigned it.
     */
    private lateinit var disposable: Disposable
    /**
     * Assigned only inside the network callback; every TagView callback method reads it, and
     * reading it before the response arrives throws.
     */
    private lateinit var diseases: List<DiseaseInfo>

    override fun onSetContentView(): Int {
        return R.layout.activity_diagnosis
    }

    override fun initData(savedInstanceState: Bundle?) {
        disposable = ApiClient.controlService()
                .diseases
                .schedulerMapSubscribe(
                        Consumer {
                            info { "accept: $it" }
                            // 只显示前 10 个常见疾病
                            diseases = it.take(10)

                            // setup() runs only after diseases is assigned, so the callback sees
                            // the trimmed list: a 4-item response gives 4 tags and an empty one
                            // gives none.
                            findViewById<TagView>(R.id.tagView).setup()
                        },
                        ThrowableHandler(this)
                )
    }

    override fun initView() {
        findViewById<TagView>(R.id.tagView).setCallback(
                object : TagView.Callback {

                    private val inflater = layoutInflater

                    // Computed once, when the callback is created, from the current display width.
                    private val widthLimit: Int

                    init {
                        val point = Point()
                        windowManager.defaultDisplay.getSize(point)
                        // Screen width minus 8dp on each side, e.g. a 1080px display at density 3
                        // gives 1080 - 24 * 2 = 1032px.
                        widthLimit = point.x - dip(8) * 2
                    }

                    override fun getWidthLimit(): Int {
                        return widthLimit
                    }

                    override fun getTextSpace(): Int {
                        // A fixed 36dp is reported to TagView as the text space, which is 108px at
                        // density 3.
                        return dip(36)
                    }

                    override fun getItemCount(): Int {
                        return diseases.size
                    }

                    @SuppressLint("InflateParams")
                    override fun getItemView(position: Int): TextView {
                        return inflater.inflate(R.layout.item_common_diseases, null, false) as TextView
                    }

                    // Shared by all items and overwritten on each updateItemView call, so it holds
                    // only the most recently updated item's params.
                    private lateinit var params: LinearLayout.LayoutParams

                    private val margin = dip(8)

                    override fun updateItemView(itemView: TextView, position: Int) {
                        // 设置边距
                        params = itemView.layoutParams as LinearLayout.LayoutParams
                        // The cast needs the item to already carry LinearLayout params when
                        // TagView calls this; null or any other params type makes it throw.
                        params.setMargins(margin, margin, margin, margin)
                        itemView.layoutParams = params

                        // 设置名称
                        itemView.text = diseases[position].name

                        itemView.setOnClickListener {
                            // The lambda indexes diseases when the tag is tapped, so it opens
                            // whatever entry is at that position then.
                            DiseaseActivity.start(this@DiagnosisActivity, diseases[position])
                        }
                    }
                }
        )
    }

    override fun initAdapter() {

    }

    override fun initListener() {
        findViewById<ActionBar>(R.id.ab)
                .setLeftOnClickListener(FinishClickListener())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the pending request so the callback cannot touch views after the screen is
        // destroyed.
        disposable.dispose()
    }

    // 自助诊疗检索
    @OnClick(R.id.activity_diagnosis_selfDiagnosis)
    internal fun selfDiagnosis() {
        openActivity(SearchActivity::class.java)
    }

    // 人工诊疗
    @OnClick(R.id.activity_diagnosis_artificialDiagnosis)
    internal fun artificialDiagnosis() {
        WebViewActivity.start(this, "http://kfx.zoossoft.cn/LR/Chatpre.aspx?id=YOUR_CHAT_ID")
    }

    // 常见疾病科室
    @OnClick(R.id.activity_diagnosis_familyPlanning, R.id.activity_diagnosis_obstetrical, R.id.activity_diagnosis_reproduction, R.id.activity_diagnosis_galactophore,
            R.id.activity_diagnosis_gynaecology, R.id.activity_diagnosis_pediatrics, R.id.activity_diagnosis_internal, R.id.activity_diagnosis_surgery)
    fun onClick(view: View) {
        // Maps each bound button to a department id string, a name and an icon. The id strings are
        // passed exactly as written, and else covers the surgery button and any other id bound to
        // this handler.
        val deptInfo = when (view.id) {
            R.id.activity_diagnosis_familyPlanning -> DeptInfo("1", resources.getString(R.string.dept_family_planning), R.mipmap.dept_family_planning)

            R.id.activity_diagnosis_obstetrical -> DeptInfo("2", resources.getString(R.string.dept_obstetrical), R.mipmap.dept_obstetrical)

            R.id.activity_diagnosis_reproduction -> DeptInfo("3", resources.getString(R.string.dept_reproduction), R.mipmap.dept_reproduction)

            R.id.activity_diagnosis_galactophore -> DeptInfo("5", resources.getString(R.string.dept_galactophore), R.mipmap.dept_galactophore)

            R.id.activity_diagnosis_gynaecology -> DeptInfo("4", resources.getString(R.string.dept_gynaecology), R.mipmap.dept_gynaecology)

            R.id.activity_diagnosis_pediatrics -> DeptInfo("6", resources.getString(R.string.dept_pediatrics), R.mipmap.dept_pediatrics)

            R.id.activity_diagnosis_internal -> DeptInfo("7", resources.getString(R.string.dept_internal), R.mipmap.dept_internal)

            else -> DeptInfo("8", resources.getString(R.string.dept_surgery), R.mipmap.dept_surgery)
        }

        // The built DeptInfo is the only data handed to the department screen.
        SpecialDeptActivity.start(this, deptInfo)
    }
}
