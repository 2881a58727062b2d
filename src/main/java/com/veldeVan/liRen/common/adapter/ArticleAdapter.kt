/*
 * Adapter for article rows. Each bind fills one row from an ArticleInfo: the Glide thumbnail, the
 * title, the category and the comment and share counts. The base class's flag is ignored.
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
import kotlinx.android.synthetic.main.item_article.view.*

/**
 * Lists articles (item_article): picture, title, category and counts; a tap opens the article.
 */
class ArticleAdapter(data: MutableList<ArticleInfo>, context: Context) :
        BaseRecyclerAdapter<ArticleInfo, ArticleAdapter.ViewHolder>(data, context) {

    // The holder has the same name as its base class, so the base has to be written out in full
    // here.
    class ViewHolder(itemView: View) : BaseRecyclerAdapter.ViewHolder<ArticleInfo>(itemView) {
        override fun updateWith(src: ArticleInfo, context: Context, flag: Boolean) {
            Glide.with(context).load(src.thumb).into(itemView.thumb)
            itemView.title.text = src.title
            itemView.type.text = src.type
            itemView.commentCounts.text = src.commentCounts
            itemView.shareCounts.text = src.shareCounts
            // Set again on every bind, so the listener always carries the item now shown in this
            // recycled row.
            itemView.setOnClickListener { ArticleDetailActivity.start(context, src) }
        }
    }

    override fun onCreateViewHolder(type: Int, parent: ViewGroup, inflater: LayoutInflater) =
            ViewHolder(inflater.inflate(R.layout.item_article, parent, false))
}
