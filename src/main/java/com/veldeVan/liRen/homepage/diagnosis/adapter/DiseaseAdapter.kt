/*
 * Adapter for disease rows. Each bind sets the name and summary from one DiseaseInfo; there is no
 * image to load, and the base class's flag is ignored. A tap hands the whole DiseaseInfo, which is
 * Serializable, to DiseaseActivity.
 */
package com.veldeVan.liRen.homepage.diagnosis.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.BaseRecyclerAdapter
import com.veldeVan.liRen.homepage.diagnosis.DiseaseActivity
import com.veldeVan.liRen.homepage.diagnosis.pojo.DiseaseInfo
import kotlinx.android.synthetic.main.item_disease.view.*

/**
 * Lists diseases (item_disease): name and summary; a tap opens the disease and its doctors.
 */
class DiseaseAdapter(data: MutableList<DiseaseInfo>, context: Context) :
        BaseRecyclerAdapter<DiseaseInfo, DiseaseAdapter.Holder>(data, context) {

    class Holder(itemView: View) : BaseRecyclerAdapter.ViewHolder<DiseaseInfo>(itemView) {
        override fun updateWith(src: DiseaseInfo, context: Context, flag: Boolean) {
            itemView.itemDiseaseName.text = src.name
            itemView.itemDiseaseSummary.text = src.summary
            // The listener is replaced on every bind, so a recycled row opens the disease it now
            // shows.
            itemView.setOnClickListener { DiseaseActivity.start(context, src) }
        }
    }

    override fun onCreateViewHolder(type: Int, parent: ViewGroup, inflater: LayoutInflater) =
            Holder(inflater.inflate(R.layout.item_disease, parent, false))
}
