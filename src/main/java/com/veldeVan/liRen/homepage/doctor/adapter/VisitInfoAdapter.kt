/*
 * Lists a doctor's visit slots and, when a slot's appointment button is tapped, starts booking for
 * that slot. Each bound row gets its own click listener holding the row's record and the adapter's
 * doctor. On a click, the listener requests the user's default patient. The response status then
 * picks the next step: open the confirmation screen, open login, or show the server message.
 * Network failures end in a toast.
 */
package com.veldeVan.liRen.homepage.doctor.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.adapter.BaseRecyclerAdapter
import com.veldeVan.liRen.common.pojo.DoctorInfo
import com.veldeVan.liRen.common.pojo.ResponseInfo
import com.veldeVan.liRen.homepage.appt.ConfirmApptActivity
import com.veldeVan.liRen.homepage.appt.pojo.PatientInfo
import com.veldeVan.liRen.homepage.doctor.model.VisitRecord
import com.veldeVan.liRen.login.LoginActivity
import com.veldeVan.liRen.net.ResponseCode
import com.veldeVan.liRen.util.schedulerSubscribe
import io.reactivex.functions.Consumer
import org.jetbrains.anko.toast

class VisitInfoAdapter(data: MutableList<VisitRecord>, context: Context,
                              val doctor: DoctorInfo)
    : BaseRecyclerAdapter<VisitRecord, VisitInfoAdapter.Holder>(data, context) {

    private val TAG = "VisitInfoAdapter"

    override fun onCreateViewHolder(type: Int, parent: ViewGroup, inflater: LayoutInflater): Holder {
        return Holder(inflater.inflate(R.layout.item_visit_info, parent, false))
    }

    inner class Holder(itemView: View) : BaseRecyclerAdapter.ViewHolder<VisitRecord>(itemView) {

        override fun updateWith(src: VisitRecord, context: Context, flag: Boolean) {

            // A new listener is set on every bind, so a recycled row books the record it now shows
            // rather than the one it held before.
            itemView.findViewById<TextView>(R.id.postAppt).setOnClickListener(ApptOnClickListener(context, src))
            // Joins month and day with a dash and no padding, e.g. month 3 and date 15 show as
            // "3-15".
            itemView.findViewById<TextView>(R.id.visitInfoDate).text = "${src.month}-${src.date}"
            itemView.findViewById<TextView>(R.id.visitInfoPeriod).text = src.period
            itemView.findViewById<TextView>(R.id.visitInfoDayOfWeek).text = src.weekday
        }

        /**
         * Acts as both the click handler and the success consumer of the request it fires, so the
         * response arrives already paired with this row's record.
         */
        private inner class ApptOnClickListener(private val context: Context,
                                                private val visitInfo: VisitRecord)
            : Consumer<ResponseInfo<PatientInfo>>, View.OnClickListener {

            override fun onClick(v: View) {
                // The request is keyed by the stored user id. This listener receives the response,
                // and the inline consumer handles any thrown error.
                schedulerSubscribe(ApiClient.patientService().getDefaultPatient(AppPreferences.getUserId()),
                        this, Consumer<Throwable> {
                    // Uses the application context for the toast rather than the row's context.
                    context.applicationContext.toast(R.string.toast_network_error)
                })
            }

            override fun accept(src: ResponseInfo<PatientInfo>) {
                Log.d(TAG, "accept: get default patient: ${src}")
                when (src.status) {
                    ResponseCode.SUCCESS -> ConfirmApptActivity.start(context, doctor, visitInfo, src.data)
                    // With no default patient or no data, the confirmation screen still opens,
                    // taking whatever src.data holds, just as on success.
                    ResponseCode.NO_DEFAULT_PATIENT -> ConfirmApptActivity.start(context, doctor, visitInfo, src.data)
                    ResponseCode.NO_DATA -> ConfirmApptActivity.start(context, doctor, visitInfo, src.data)
                    // Only this status sends the user to login instead of booking.
                    ResponseCode.LOGIN_REQUIRED -> LoginActivity.start(context)
                    else -> {
                        // Any other status shows the server-supplied message.
                        context.applicationContext.toast(src.msg)
                    }
                }

            }
        }

    }
}
