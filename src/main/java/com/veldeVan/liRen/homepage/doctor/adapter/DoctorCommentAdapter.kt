/*
 * Turns a list of DoctorComment items into rows inflated from one layout. The base adapter calls
 * onCreateViewHolder to build each Holder, then updateWith to fill it. Each bind looks up its
 * views by id, loads the author's avatar with Glide, and shows the score both as stars and as
 * text.
 */
package com.veldeVan.liRen.homepage.doctor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.BaseRecyclerAdapter
import com.veldeVan.liRen.homepage.doctor.model.DoctorComment
import com.veldeVan.liRen.util.getFormattedDate

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar
import java.util.Locale

class DoctorCommentAdapter(data: MutableList<DoctorComment>, context: Context) : BaseRecyclerAdapter<DoctorComment, DoctorCommentAdapter.Holder>(data, context) {

    override fun onCreateViewHolder(type: Int, parent: ViewGroup, inflater: LayoutInflater): Holder {
        return Holder(inflater.inflate(R.layout.item_docotr_comment, parent, false))
    }

    class Holder(itemView: View) : BaseRecyclerAdapter.ViewHolder<DoctorComment>(itemView) {
        /**
         * Every view is set on each bind, so a recycled row keeps nothing from the comment it
         * showed before.
         */
        override fun updateWith(src: DoctorComment, context: Context, flag: Boolean) {
            val userInfo = src.user
            // The default avatar is shown while the image loads and again if loading fails.
            Glide.with(context)
                    .load(userInfo.avatar)
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .into(itemView.findViewById<CircleImageView>(R.id.avatar))
            itemView.findViewById<TextView>(R.id.name).text = userInfo.name
            itemView.findViewById<TextView>(R.id.commentContent).text = src.content
            itemView.findViewById<RatingBar>(R.id.ratingBar).rating = src.score
            // A fixed locale keeps the decimal mark the same on every device; a score of 4 is
            // shown as 4.0.
            itemView.findViewById<TextView>(R.id.score).text = String.format(Locale.CHINESE, "%.1f", src.score)
            // getFormattedDate is called on a Calendar, so the millisecond timestamp is loaded
            // into a new one first.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = src.timestampMillis
            itemView.findViewById<TextView>(R.id.date).text = calendar.getFormattedDate()
        }
    }
}
