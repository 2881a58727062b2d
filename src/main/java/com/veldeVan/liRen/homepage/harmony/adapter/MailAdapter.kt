/*
 * Shows MailInfo items as rows inflated from item_mail. Each bind loads the sender's avatar and
 * name, the formatted time and the message text. It also makes the whole row open
 * MailDetailActivity for that item.
 */
package com.veldeVan.liRen.homepage.harmony.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.BaseRecyclerAdapter
import com.veldeVan.liRen.homepage.harmony.MailDetailActivity
import com.veldeVan.liRen.homepage.harmony.pojo.MailInfo
import com.veldeVan.liRen.util.getFormattedDate
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Calendar

class MailAdapter(data: MutableList<MailInfo>, context: Context): BaseRecyclerAdapter<MailInfo, MailAdapter.Holder>(data, context) {

    override fun onCreateViewHolder(type: Int, parent: ViewGroup, inflater: LayoutInflater): Holder {
        return Holder(inflater.inflate(R.layout.item_mail, parent, false))
    }

    class Holder: BaseRecyclerAdapter.ViewHolder<MailInfo> {

        constructor(itemView: View): super(itemView)

        override fun updateWith(src: MailInfo, context: Context, flag: Boolean) {
            var iconHeader = itemView.findViewById<CircleImageView>(R.id.avatar)
            var name = itemView.findViewById<TextView>(R.id.name)
            var date = itemView.findViewById<TextView>(R.id.date)
            var content = itemView.findViewById<TextView>(R.id.content)
            // default_avatar is both the placeholder and the error image, so a recycled row does
            // not keep the previous sender's picture while loading or after a failed load.
            Glide.with(context).load(src.user.avatar).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(iconHeader)
            name.text = src.user.name
            // The timestamp is read as epoch milliseconds in a Calendar using the device's default
            // time zone.
            var calendar = Calendar.getInstance()
            calendar.timeInMillis = src.timestamp
            date.text = calendar.getFormattedDate()
            content.text = src.content
            // The listener is set again on every bind, so it captures the current item rather than
            // the one this recycled row showed before.
            itemView.setOnClickListener { MailDetailActivity.start(context, src) }
        }

    }
}
