/*
 * Binds article comment entries into recycler rows. onCreateViewHolder inflates
 * item_article_comment, and Holder.updateWith fills each row from one ArticleCommentInfo. A row
 * shows the commented article's thumbnail, title, type and comment and share counts next to the
 * comment text and its date. Tapping a row opens the detail screen for that article.
 */
package com.veldeVan.liRen.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.BaseRecyclerAdapter
import com.veldeVan.liRen.common.ArticleDetailActivity
import com.veldeVan.liRen.me.pojo.ArticleCommentInfo
import com.veldeVan.liRen.util.getFormattedDate
import kotlinx.android.synthetic.main.item_article_comment.view.*
import java.util.Calendar

/**
 * 文章评论适配器
 */
class ArticleCommentAdapter(data: MutableList<ArticleCommentInfo>, context: Context) : BaseRecyclerAdapter<ArticleCommentInfo, ArticleCommentAdapter.Holder>(data, context) {
    class Holder(itemView: View) : ViewHolder<ArticleCommentInfo>(itemView) {
        override fun updateWith(src: ArticleCommentInfo, context: Context, flag: Boolean) {
            val article = src.article
            itemView.commentCounts.text = article.commentCounts
            val container = itemView.container
            container.setBackgroundColor(0xFFEEEEEE.toInt())
            container.setOnClickListener {
                // The listener captures src and is set again on every bind, so a recycled row
                // opens the article it shows now.
                ArticleDetailActivity.start(context, src.article)
            }
            Glide.with(context).load(article.thumb).into(itemView.thumb)
            itemView.shareCounts.text = article.shareCounts
            itemView.title.text = article.title
            itemView.type.text = article.type
            itemView.commentContent.text = src.content
            // src.timestamp is already in milliseconds because ArticleCommentInfo multiplies the
            // stored seconds by 1000, so 1500000000 becomes 1500000000000.
            val calendar = Calendar.getInstance().apply {
                timeInMillis = src.timestamp
            }
            itemView.commentDate.text = calendar.getFormattedDate()
        }
    }

    override fun onCreateViewHolder(type: Int, parent: ViewGroup, inflater: LayoutInflater): Holder {
        return Holder(inflater.inflate(R.layout.item_article_comment, parent, false))
    }
}
