/*
 * Adapter for doctor rows. The showIsFav flag given to the base class reaches every bind, where it
 * decides whether the favourite star is shown read-only or hidden. A tap passes only the doctor's
 * id on, not the whole DoctorInfo.
 */
package com.veldeVan.liRen.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.BaseRecyclerAdapter
import com.veldeVan.liRen.common.pojo.DoctorInfo
import com.veldeVan.liRen.homepage.doctor.DoctorActivity
import kotlinx.android.synthetic.main.item_doctor.view.*

/**
 * Lists doctors (item_doctor): avatar, name, title, department and skill; a tap opens the doctor.
 * With the flag the favourite star shows whether the doctor is a favourite; without it the star is
 * hidden.
 */
class DoctorAdapter(data: List<DoctorInfo>, context: Context, showIsFav: Boolean) :
        BaseRecyclerAdapter<DoctorInfo, DoctorAdapter.DoctorItemHolder>(data, context, showIsFav) {

    class DoctorItemHolder(itemView: View) : BaseRecyclerAdapter.ViewHolder<DoctorInfo>(itemView) {
        override fun updateWith(src: DoctorInfo, context: Context, flag: Boolean) {
            Glide.with(context).load(src.avatar).into(itemView.itemDoctorAvatar)
            itemView.itemDoctorName.text = src.name
            itemView.itemDoctorTitle.text = src.title
            itemView.itemDoctorDept.text = src.dept
            // The skill text is shown after a fixed label.
            itemView.itemDoctorSkill.text = "擅长: ${src.skill}"
            // isChecked mirrors src.isFav on every bind, so a recycled row never keeps the
            // previous doctor's state.
            if (flag) with(itemView.itemDoctorIsFav) {
                isChecked = src.isFav
                isClickable = false   // shown only; the doctor's page favourites
            } else itemView.itemDoctorIsFav.visibility = View.GONE
            // Only the id travels with the tap; the fields shown in the row are not passed along.
            itemView.setOnClickListener { DoctorActivity.start(context, src.id) }
        }
    }

    override fun onCreateViewHolder(type: Int, parent: ViewGroup, inflater: LayoutInflater) =
            DoctorItemHolder(inflater.inflate(R.layout.item_doctor, parent, false))
}
