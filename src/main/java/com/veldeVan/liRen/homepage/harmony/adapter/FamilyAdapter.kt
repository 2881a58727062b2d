/*
 * Binds FamilyInfo items to rows inflated from item_family. The adapter only creates holders.
 * Holder.updateWith receives one item and a Context, then fills the thumbnail through Glide and
 * the title and content text views.
 */
package com.veldeVan.liRen.homepage.harmony.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.BaseRecyclerAdapter
import com.veldeVan.liRen.homepage.harmony.pojo.FamilyInfo

class FamilyAdapter(data: MutableList<FamilyInfo>, context: Context): BaseRecyclerAdapter<FamilyInfo, FamilyAdapter.Holder>(data, context) {

    override fun onCreateViewHolder(type: Int, parent: ViewGroup, inflater: LayoutInflater): Holder {
        // Passing false for attachToRoot uses the parent only for layout params, because
        // RecyclerView attaches the row itself.
        return Holder(inflater.inflate(R.layout.item_family, parent, false))
    }

    class Holder: BaseRecyclerAdapter.ViewHolder<FamilyInfo> {

        constructor(itemView: View): super(itemView)

        override fun updateWith(src: FamilyInfo, context: Context, flag: Boolean) {
            var icon = itemView.findViewById<ImageView>(R.id.thumb)
            var title = itemView.findViewById<TextView>(R.id.title)
            var content = itemView.findViewById<TextView>(R.id.content)
            // Glide replaces any earlier request on this ImageView, so a recycled row shows the
            // new item's thumbnail.
            Glide.with(context).load(src.thumb).into(icon)
            title.text = src.title
            content.text = src.content
        }

    }
}
