/*
 * Binds each appointment to an item_my_appt row. BaseRecyclerAdapter creates holders through
 * onCreateViewHolder and fills them with Holder.updateWith. That method joins the doctor's name
 * and title, shows department and patient, and builds the visit time from the formatted date and
 * the period.
 */
package com.veldeVan.liRen.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.BaseRecyclerAdapter
import com.veldeVan.liRen.me.ApptDetailActivity
import com.veldeVan.liRen.me.pojo.MyApptInfo
import com.veldeVan.liRen.net.DateUtil
import kotlinx.android.synthetic.main.item_my_appt.view.*

/**
 * Lists the user's appointments (item_my_appt): doctor, department, patient and visit time; a tap
 * opens the appointment. ApptActivity passes true for its not yet visited tab; both tabs' rows look
 * the same.
 */
class MyApptAdapter(data: MutableList<MyApptInfo>, context: Context, unvisited: Boolean) :
        BaseRecyclerAdapter<MyApptInfo, MyApptAdapter.Holder>(data, context, unvisited) {

    class Holder(itemView: View) : BaseRecyclerAdapter.ViewHolder<MyApptInfo>(itemView) {
        /**
         * flag is not read.
         */
        override fun updateWith(src: MyApptInfo, context: Context, flag: Boolean) {
            itemView.itemMyApptDoctor.text = "${src.doctorName}  ${src.doctorTitle}"
            itemView.itemMyApptDept.text = src.doctorDept
            itemView.itemMyApptPatient.text = src.patientName
            // DateUtil.formatDate receives czTimestamp as is, and the period text follows after
            // one space.
            itemView.itemMyApptTime.text = "${DateUtil.formatDate(src.czTimestamp)} ${src.czPeriod}"
            // Only the id travels, so the detail screen receives the id alone, not this row's
            // data.
            itemView.setOnClickListener { ApptDetailActivity.start(context, src.apptId) }
        }
    }

    override fun onCreateViewHolder(type: Int, parent: ViewGroup, inflater: LayoutInflater) =
            Holder(inflater.inflate(R.layout.item_my_appt, parent, false))
}
