/*
 * Shows each PatientInfo as an item_patient row with its name, phone number and an edit icon. The
 * icon opens EditPatientActivity for that patient, and a tap on the row's container passes the
 * patient to the listener given at construction.
 */
package com.veldeVan.liRen.homepage.appt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.BaseRecyclerAdapter
import com.veldeVan.liRen.homepage.appt.EditPatientActivity
import com.veldeVan.liRen.homepage.appt.pojo.PatientInfo
import kotlinx.android.synthetic.main.item_patient.view.*

/**
 * Adapter for patient recycler view
 */
class PatientAdapter(data: MutableList<PatientInfo>,
                     context: Context,
                     val listener: OnItemClickListener):
    BaseRecyclerAdapter<PatientInfo, PatientAdapter.PatientHolder>(data, context) {

    interface OnItemClickListener {
        fun onItemClicked(patientInfo: PatientInfo)
    }

    // Declared inner so its click handlers can reach the adapter's listener.
    inner class PatientHolder(itemView: View): ViewHolder<PatientInfo>(itemView) {
        override fun updateWith(src: PatientInfo, context: Context, flag: Boolean) {
            with (itemView) {
                patientName.text = src.name
                patientPhoneNo.text = src.phoneNumber
                editPatientInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.item_patient_edit, 0)
                // Handlers are set anew on each bind, so a recycled row always acts on the patient
                // it currently shows.
                editPatientInfo.setOnClickListener {
                    EditPatientActivity.start(context, src)
                }
                container.setOnClickListener {
                    listener.onItemClicked(src)
                }
            }
        }
    }

    // attachToRoot is false because the parent only supplies layout params; the recycler attaches
    // the row itself.
    override fun onCreateViewHolder(viewType: Int, parent: ViewGroup, inflater: LayoutInflater): PatientHolder
        = PatientHolder(inflater.inflate(R.layout.item_patient, parent, false))
}
