/*
 * Lets the user rate a doctor and leave a comment for one appointment. The doctor and appointment
 * IDs arrive as intent extras set by start(), and initData copies them into fields that the commit
 * handler needs. Tapping commit sends those IDs, the user ID, the comment text and the rating to
 * evaluateAppt. The reply comes back to accept, which shows the server message and closes the
 * screen only on success. The running request is kept in disposable so onDestroy can cancel it.
 */
package com.veldeVan.liRen.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import butterknife.OnClick
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.common.pojo.ResponseInfo
import com.veldeVan.liRen.net.ResponseCode
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.util.schedulerSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_doctor_comment.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class DoctorCommentActivity : BaseActivity(), Consumer<ResponseInfo<Void>>, AnkoLogger {
    override fun onSetContentView(): Int {
        return R.layout.activity_doctor_comment
    }

    /**
     * Set only in initData from the extras that start() writes.
     */
    private lateinit var doctorId: String
    private lateinit var apptId: String

    override fun initData(savedInstanceState: Bundle?) {
        intent.apply {
            apptId = getStringExtra(DATA_APPT_ID)
            doctorId = getStringExtra(DATA_DOCTOR_ID)
        }
    }

    override fun initView() {
    }

    override fun initAdapter() {
    }

    override fun initListener() {
        ab.setLeftOnClickListener(FinishClickListener())
        // Mirrors each rating change into ratingBarScore as text, so a rating of 3.5 shows as
        // "3.5".
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            ratingBarScore.text = rating.toString()
        }
    }

    private var disposable: Disposable? = null
    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops a pending reply from reaching accept after the screen is gone.
        disposable?.dispose()
    }

    @OnClick(R.id.activity_appointment_comment_commit)
    fun onClick() {
        // The rating is sent as the bar's Float value. This activity is passed as the result
        // Consumer and a ThrowableHandler as the second argument.
        disposable = ApiClient.userService()
                .evaluateAppt(AppPreferences.getUserId(), doctorId,
                        doctorComment.text, apptId, ratingBar.rating).schedulerSubscribe(this, ThrowableHandler(this))
    }

    companion object {
        private val DATA_DOCTOR_ID = "DATA_DOCTOR_ID"
        private val DATA_APPT_ID = "DATA_APPT_ID"

        @JvmStatic
        fun start(context: Context, doctorId: String, apptId: String) {
            context.startActivity(Intent(context, DoctorCommentActivity::class.java)
                    .putExtra(DATA_DOCTOR_ID, doctorId)
                    .putExtra(DATA_APPT_ID, apptId))
        }

    }

    @Throws(Exception::class)
    override fun accept(src: ResponseInfo<Void>) {
        info { src }
        showToast(src.msg)
        // The message is shown for any status. A non-success status leaves the form open so the
        // user can submit again.
        if (src.status == ResponseCode.SUCCESS) finish()
    }
}
