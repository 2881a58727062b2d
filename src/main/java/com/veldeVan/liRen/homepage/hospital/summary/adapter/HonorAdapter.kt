/*
 * Shows HonorInfo items in a list, each as a row inflated from item_honor with a title and an
 * image. onCreateViewHolder wraps each new row view in a Holder, and Holder.updateWith fills that
 * row from one HonorInfo.
 */
package com.veldeVan.liRen.homepage.hospital.summary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.BaseRecyclerAdapter
import com.veldeVan.liRen.homepage.hospital.summary.pojo.HonorInfo

class HonorAdapter(data: MutableList<HonorInfo>, context: Context) :
    BaseRecyclerAdapter<HonorInfo, HonorAdapter.Holder>(data, context) {

    override fun onCreateViewHolder(
        type: Int, parent: ViewGroup,
        inflater: LayoutInflater
    ): Holder {
        // Passing false for attachToRoot returns the row unattached, while parent still supplies
        // its layout params.
        return Holder(inflater.inflate(R.layout.item_honor, parent, false))
    }

    class Holder(itemView: View) : BaseRecyclerAdapter.ViewHolder<HonorInfo>(itemView) {

        /**
         * The context and flag arguments are unused, and both views are found by id again on each
         * bind.
         */
        override fun updateWith(src: HonorInfo, context: Context, flag: Boolean) {
            itemView.findViewById<TextView>(R.id.title).text = src.title
            // imgRes is treated as a drawable resource id, so the image comes from app resources.
            itemView.findViewById<ImageView>(R.id.thumb).setImageResource(src.imgRes)
        }
    }
}
