/*
 * Binds each visit reminder to an item_notification row through BaseRecyclerAdapter. That base
 * creates holders with onCreateViewHolder and fills them with Holder.updateWith. The reminder's
 * millisecond timestamp is read in the device's time zone to show the date with its weekday and
 * the time, and a tap on the row hands the whole reminder to EditNotificationActivity.
 */
package com.veldeVan.liRen.homepage.more.function.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.BaseRecyclerAdapter
import com.veldeVan.liRen.homepage.more.function.EditNotificationActivity
import com.veldeVan.liRen.homepage.more.function.pojo.NotificationInfo
import com.veldeVan.liRen.util.getDayOfWeek
import com.veldeVan.liRen.util.getFormattedDate
import com.veldeVan.liRen.util.getHourAndMinute
import kotlinx.android.synthetic.main.item_notification.view.*
import java.util.Calendar

/**
 * Lists the visit reminders (item_notification): date, time and note; a tap opens the reminder for
 * editing.
 */
class NotificationAdapter(data: MutableList<NotificationInfo>, context: Context) :
        BaseRecyclerAdapter<NotificationInfo, NotificationAdapter.Holder>(data, context) {

    /**
     * Holds one row; updateWith runs on every bind, so a recycled row is rewritten in full.
     */
    class Holder(itemView: View) : BaseRecyclerAdapter.ViewHolder<NotificationInfo>(itemView) {
        override fun updateWith(src: NotificationInfo, context: Context, flag: Boolean) {
            // flag is not read here; Calendar.getInstance uses the default time zone, so the same
            // timestamp can show another day in another zone.
            val calendar = Calendar.getInstance().apply { timeInMillis = src.timestamp }
            itemView.itemNotificationDate.text = "${calendar.getFormattedDate()}  ${calendar.getDayOfWeek()}"
            // HOUR_OF_DAY is the 24-hour clock, so a reminder at 9:05 in the evening shows as
            // 21:05.
            itemView.itemNotificationTime.text = calendar.getHourAndMinute()
            itemView.itemNotificationNote.text = src.note
            // Set again on each bind so that a recycled row opens the reminder it now shows, not
            // an earlier one.
            itemView.setOnClickListener { EditNotificationActivity.start(context, src) }
        }
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(type: Int, parent: ViewGroup, inflater: LayoutInflater) =
            Holder(inflater.inflate(R.layout.item_notification, parent, false))
}
