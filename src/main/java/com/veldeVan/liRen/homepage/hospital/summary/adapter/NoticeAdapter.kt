/*
 * Shows NoticeInfo items in a list, each as a row inflated from item_notice with an icon, a title
 * and a content text. onCreateViewHolder wraps each new row view in a Holder, and
 * Holder.updateWith copies one NoticeInfo into it.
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
import com.veldeVan.liRen.homepage.hospital.summary.pojo.NoticeInfo

class NoticeAdapter(data: MutableList<NoticeInfo>, context: Context) :
    BaseRecyclerAdapter<NoticeInfo, NoticeAdapter.Holder>(data, context) {

    override fun onCreateViewHolder(
        type: Int, parent: ViewGroup,
        inflater: LayoutInflater
    ): Holder {
        // Passing false for attachToRoot returns the row unattached, while parent still supplies
        // its layout params.
        return Holder(inflater.inflate(R.layout.item_notice, parent, false))
    }

    class Holder(itemView: View) : BaseRecyclerAdapter.ViewHolder<NoticeInfo>(itemView) {

        /**
         * The context and flag arguments are ignored, and all three views are found by id again on
         * every bind.
         */
        override fun updateWith(src: NoticeInfo, context: Context, flag: Boolean) {
            // iconRes is used as a drawable resource id.
            itemView.findViewById<ImageView>(R.id.icon).setImageResource(src.iconRes)
            itemView.findViewById<TextView>(R.id.title).text = src.title
            itemView.findViewById<TextView>(R.id.content).text = src.content
        }
    }
}
