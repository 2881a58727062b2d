/*
 * Adapter for activity rows built from ArticleInfo. The base class gives every bind the context
 * and the showIntroduction flag. The holder loads the thumbnail with Glide, sets the texts and
 * sets the tap.
 */
package com.veldeVan.liRen.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.BaseRecyclerAdapter
import com.veldeVan.liRen.common.ArticleDetailActivity
import com.veldeVan.liRen.common.pojo.ArticleInfo
import kotlinx.android.synthetic.main.item_activity.view.*

/**
 * Lists hospital activities (item_activity) under their pictures; a tap opens the activity's page.
 * With showIntroduction false (the favourites list) the rows leave out the introduction.
 */
class ActivityAdapter(data: ArrayList<ArticleInfo>, context: Context, showIntroduction: Boolean) :
        BaseRecyclerAdapter<ArticleInfo, ActivityAdapter.Holder>(data, context, showIntroduction) {

    class Holder(itemView: View) : ViewHolder<ArticleInfo>(itemView) {
        override fun updateWith(src: ArticleInfo, context: Context, flag: Boolean) {
            // Glide loads the image asynchronously into the reused view; a later load into the
            // same view replaces this one.
            Glide.with(context).load(src.thumb).into(itemView.thumb)
            itemView.title.text = src.title
            itemView.introduction.text = src.introduction
            // Visibility is set on every bind, so a row never depends on the layout's default.
            itemView.introduction.visibility = if (flag) View.VISIBLE else View.GONE
            // A new listener on each bind captures this row's current item, so a recycled row
            // opens the right page.
            itemView.setOnClickListener { ArticleDetailActivity.start(context, src) }
        }
    }

    override fun onCreateViewHolder(type: Int, parent: ViewGroup, inflater: LayoutInflater) =
            Holder(inflater.inflate(R.layout.item_activity, parent, false))
}
