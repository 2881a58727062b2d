/*
 * Posts a visit appointment notification when it receives a broadcast with
 * ACTION_SHOW_NOTIFICATION. getShowNotificationIntent builds that broadcast and puts the
 * notification id in an extra. onReceive reads the id back and uses it as the id passed to notify.
 * Tapping the notification opens LaunchActivity.
 */
package com.veldeVan.liRen.homepage.more.function.receiver

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.veldeVan.liRen.R
import com.veldeVan.liRen.launch.LaunchActivity
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class NotificationReceiver : BroadcastReceiver(), AnkoLogger {

    companion object {
        @JvmStatic
        private val ACTION_SHOW_NOTIFICATION = "ACTION_SHOW_NOTIFICATION"
        @JvmStatic
        private val DATA_NOTIFICATION_ID = "DATA_NOTIFICATION_ID"

        /**
         * The id is passed to NotificationManager.notify. Reusing an id replaces the notification
         * already shown under it, while a different id adds a separate notification.
         */
        @JvmStatic
        fun getShowNotificationIntent(id: Int): Intent {
            val intent = Intent(ACTION_SHOW_NOTIFICATION)
            intent.putExtra(DATA_NOTIFICATION_ID, id)
            return intent
        }
    }


    override fun onReceive(context: Context, intent: Intent) {

        // Broadcasts with any other action are ignored.
        if (intent.action != ACTION_SHOW_NOTIFICATION) return

        info { ACTION_SHOW_NOTIFICATION }

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once. NEW_TASK is needed because the
        // activity is started from a receiver context rather than from an activity.
        val pi = PendingIntent.getActivity(
                context,
                0,
                // 点击通知后打开启动界面
                Intent(context, LaunchActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                },
                PendingIntent.FLAG_ONE_SHOT)

        val notification = Notification.Builder(context)
                .setContentTitle("就诊预约提醒")
                .setContentText("触摸唤起客户端")
                .setAutoCancel(true) // 触摸通知后自动清除
                .setSmallIcon(R.mipmap.ic_launcher) // 设置图标
                .setContentIntent(pi)
                .build()

        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // If the extra is missing, the notification is posted with id 0.
        nm.notify(intent.getIntExtra(DATA_NOTIFICATION_ID, 0), notification)


    }

}
