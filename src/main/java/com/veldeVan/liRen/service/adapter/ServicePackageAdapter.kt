/*
 * Binds PackageInfo items to recycler rows. Each row shows the package title and a thumbnail that
 * Glide loads. A tap on the row's container opens PackageDetailActivity for that package's id.
 */
package com.veldeVan.liRen.service.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.BaseRecyclerAdapter
import com.veldeVan.liRen.common.pojo.PackageInfo
import com.veldeVan.liRen.service.PackageDetailActivity

class ServicePackageAdapter(data: MutableList<PackageInfo>, context: Context) : BaseRecyclerAdapter<PackageInfo, ServicePackageAdapter.Holder>(data, context) {

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(type: Int, parent: ViewGroup, inflater: LayoutInflater): Holder {
        // The item is inflated with no parent, so the layout_ attributes on the root of
        // item_service_package are ignored.
        return Holder(inflater.inflate(R.layout.item_service_package, null, false))
    }


    class Holder(itemView: View) : BaseRecyclerAdapter.ViewHolder<PackageInfo>(itemView) {

        override fun updateWith(src: PackageInfo, context: Context, flag: Boolean) {
            itemView.findViewById<TextView>(R.id.title).text = src.title
            Glide.with(context).load(src.thumb).into(itemView.findViewById<ImageView>(R.id.thumb))
            // The listener captures this src, so rebinding the holder to another item replaces it
            // with one that opens the new id.
            itemView.findViewById<LinearLayout>(R.id.container).setOnClickListener { PackageDetailActivity.start(context, src.id) }
        }
    }
}
