/*
 * Shows each FilterInfo as a row with its name and doctor count. A tap on a row is passed to the
 * listener given to the constructor. Holder is an inner class so that it can reach that listener.
 */
package com.veldeVan.liRen.homepage.doctor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.BaseRecyclerAdapter
import com.veldeVan.liRen.homepage.appt.pojo.FilterInfo

class FilterAdapter(data: MutableList<FilterInfo>, context: Context, val listener: OnFilterItemClickListener) : BaseRecyclerAdapter<FilterInfo, FilterAdapter.Holder>(data, context) {

    override fun onCreateViewHolder(type: Int, parent: ViewGroup, inflater: LayoutInflater): Holder {
        return Holder(inflater.inflate(R.layout.item_filter, parent, false))
    }

    inner class Holder(itemView: View) : BaseRecyclerAdapter.ViewHolder<FilterInfo>(itemView) {
        override fun updateWith(src: FilterInfo, context: Context, flag: Boolean) {
            itemView.findViewById<TextView>(R.id.filterName).text = src.name
            itemView.findViewById<TextView>(R.id.filterDoctorCounts).text = src.doctorCount.toString()
            // The click handler is replaced on every bind, so a recycled row reports the item it
            // now shows.
            itemView.findViewById<LinearLayout>(R.id.filterContainer).setOnClickListener {
                listener.onItemClicked(src)
            }
        }
    }

    interface OnFilterItemClickListener {
        fun onItemClicked(filterInfo: FilterInfo)
    }
}
