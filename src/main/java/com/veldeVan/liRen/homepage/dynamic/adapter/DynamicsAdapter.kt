/*
 * Adapter for news rows. Each bind loads the Glide thumbnail and sets the title and introduction
 * from one ArticleInfo. The introduction's visibility is never touched, and the flag is ignored.
 */
package com.veldeVan.liRen.homepage.dynamic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.BaseRecyclerAdapter
import com.veldeVan.liRen.common.ArticleDetailActivity
import com.veldeVan.liRen.common.pojo.ArticleInfo
import kotlinx.android.synthetic.main.item_dynamic.view.*

/**
 * Lists the hospital's news (item_dynamic); a tap opens the piece.
 */
class DynamicsAdapter(data: ArrayList<ArticleInfo>, context: Context) :
        BaseRecyclerAdapter<ArticleInfo, DynamicsAdapter.Holder>(data, context) {

    class Holder(itemView: View) : ViewHolder<ArticleInfo>(itemView) {
        override fun updateWith(src: ArticleInfo, context: Context, flag: Boolean) {
            Glide.with(context).load(src.thumb).into(itemView.thumb)
            itemView.title.text = src.title
            itemView.introduction.text = src.introduction
            // Rebinding the listener on each bind keeps a recycled row tied to its current item.
            itemView.setOnClickListener { ArticleDetailActivity.start(context, src) }
        }
    }

    override fun onCreateViewHolder(type: Int, parent: ViewGroup, inflater: LayoutInflater) =
            Holder(inflater.inflate(R.layout.item_dynamic, parent, false))
}
