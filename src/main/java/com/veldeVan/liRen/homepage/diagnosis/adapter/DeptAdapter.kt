/*
 * Binds each department record to an item_dept row showing an icon, the name and a tag strip, and
 * opens the department screen when the row is tapped. The adapter only inflates rows. The Holder
 * does all binding in updateWith: it picks a mipmap icon from the record's id and hands that same
 * icon along with the record to SpecialDeptActivity.start.
 */
package com.veldeVan.liRen.homepage.diagnosis.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.BaseRecyclerAdapter
import com.veldeVan.liRen.homepage.diagnosis.SpecialDeptActivity
import com.veldeVan.liRen.homepage.diagnosis.pojo.DeptInfo
import com.veldeVan.liRen.net.TagAdapter
import com.veldeVan.liRen.view.TagView

/**
 * 门诊预约科室
 */
class DeptAdapter(data: MutableList<DeptInfo>, context: Context) : BaseRecyclerAdapter<DeptInfo, DeptAdapter.Holder>(data, context) {
    override fun onCreateViewHolder(type: Int, parent: ViewGroup, inflater: LayoutInflater): Holder {
        return Holder(inflater.inflate(R.layout.item_dept, parent, false))
    }

    class Holder(itemView: View) : BaseRecyclerAdapter.ViewHolder<DeptInfo>(itemView) {
        override fun updateWith(src: DeptInfo, context: Context, flag: Boolean) {
            // The icon is resolved once here and reused both for display and for the record passed
            // on click, so the next screen gets the same icon the row shows.
            val iconId = getIconById(src.id)
            itemView.findViewById<ImageView>(R.id.deptIcon).setImageResource(iconId)
            itemView.findViewById<TextView>(R.id.itemDeptName).text = src.name
            // The callback is set before setup() is called on the TagView that setCallback
            // returns, so setup runs with this record's tags.
            itemView.findViewById<TagView>(R.id.itemDeptTagView).setCallback(TagAdapter(LayoutInflater.from(context), src.tags)).setup()

            itemView.findViewById<LinearLayout>(R.id.itemDeptContainer).setOnClickListener {
                // The record is passed after setIconRes with the resolved id; for an unknown
                // department id that value is 0.
                SpecialDeptActivity.start(context, src.setIconRes(iconId))
            }
        }

        /**
         * Maps the string ids "1" through "8" to fixed icons. Any other id, including an empty
         * string, yields 0 instead of an icon resource.
         */
        private fun getIconById(deptId: String): Int {
            return when (deptId) {
                "1" -> R.mipmap.appt_family_planning
                "2" -> R.mipmap.appt_obstetrical
                "3" -> R.mipmap.appt_reproduction
                "4" -> R.mipmap.appt_gynaecology
                "5" -> R.mipmap.appt_galactophore
                "6" -> R.mipmap.appt_pediatrics
                "7" -> R.mipmap.appt_internal
                "8" -> R.mipmap.appt_surgery
                else -> 0
            }
        }
    }
}
