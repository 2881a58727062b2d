/*
 * Schedules and cancels reminder alarms from a background service. Callers use the companion's
 * add, edit and delete helpers, which start the service with an operation name and a
 * NotificationInfo in the intent extras. onHandleIntent reads both and builds a broadcast
 * PendingIntent to NotificationReceiver keyed by the reminder id. It then either sets an
 * RTC_WAKEUP alarm at the reminder's time with seconds zeroed, or cancels the matching alarm; any
 * other operation name does nothing.
 */
package com.veldeVan.liRen.homepage.more.function.service

import android.app.AlarmManager
import android.app.IntentService
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import com.veldeVan.liRen.homepage.more.function.pojo.NotificationInfo
import com.veldeVan.liRen.homepage.more.function.receiver.NotificationReceiver
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import org.jetbrains.anko.startService
import java.util.Calendar

/**
 * As an IntentService it handles each request on one worker thread in arrival order, so an add
 * followed by a delete for one id is applied in that order.
 */
class NotificationService : IntentService(tagName), AnkoLogger {


    override fun onHandleIntent(intent: Intent?) {
        // 获取intent
        intent.also {
            if (it != null) {

                // 取出oper操作，和notificationInfo通知变量
                val oper = it.getStringExtra(intentName)
                // Callers must put a NotificationInfo under the data key, because this non-null
                // cast throws if that extra is absent.
                val notificationInfo = it.getSerializableExtra(dataName) as NotificationInfo

                // PendingIntent用来启动通知
                val pendingIntent =
                    NotificationReceiver.getShowNotificationIntent(notificationInfo.id).run {
                        // Add, edit and delete must build an equal PendingIntent for one reminder
                        // (its id as the request code and an Intent.filterEquals match). Setting it
                        // again then replaces that reminder's earlier alarm, and cancel finds it.
                        PendingIntent.getBroadcast(
                            this@NotificationService,
                            notificationInfo.id,
                            this,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }

                val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

                // 获取请求的通知时间
                val showTime = notificationInfo.timestamp.run {
                    // Seconds are cleared but milliseconds are kept, so a timestamp of
                    // 10:15:42.500 becomes 10:15:00.500 and the alarm fires at the start of its
                    // minute.
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = this
                    // 清空秒的信息
                    cal.set(Calendar.SECOND, 0)
                    cal.timeInMillis
                }
                // 日志输出
                info { "onHandleIntent: $oper with $notificationInfo" }

                // 根据oper的类型来做出不同的操作
                when (oper) {

                    // 如果是添加操作/编辑操作，那么就启动一个通知
                    addActionName, editActionName -> {
                        // 根据通知时间是否已过当前时间进行日志的输出
                        if (showTime > System.currentTimeMillis()) {
                            info { "onHandleIntent: notification shall show later" }
                        } else {
                            // AlarmManager fires an alarm whose time has already passed right
                            // away, so this case needs no separate scheduling path, only the log
                            // line.
                            info { "onHandleIntent: notification shall show immediately" }
                        }
                        // 使用AlarmManager在指定时间发送广播以显示通知
                        alarmManager.set(
                            AlarmManager.RTC_WAKEUP,
                            showTime,
                            pendingIntent
                        )
                    }

                    // 如果是删除操作
                    deleteActionName -> {
                        // Cancelling works only because this PendingIntent matches the one set for
                        // the same id; the computed show time plays no part here.
                        alarmManager.cancel(pendingIntent)
                    }

                }
            }

        }

    }


    // Intent的键名与操作名
    companion object : AnkoLogger {
        @JvmStatic
        private val intentName = "INTENT"
        @JvmStatic
        private val addActionName = "INTENT_ADD_NOTIFICATION"
        @JvmStatic
        private val editActionName = "INTENT_EDIT_NOTIFICATION"
        @JvmStatic
        private val deleteActionName = "INTENT_DELETE_NOTIFICATION"
        @JvmStatic
        private val dataName = "DATA_NOTIFICATION"
        /**
         * Serves both as the worker thread name passed to IntentService and as the log tag.
         */
        @JvmStatic
        private val tagName = "NotificationService"

        override val loggerTag: String
            get() = tagName

        /**
         * Add and edit reach the same branch in onHandleIntent, and an edit replaces the earlier
         * alarm because the PendingIntent rebuilt for the same id updates it.
         */
        @JvmStatic
        fun addNotification(context: Context, info: NotificationInfo) {
            // 不影响UI线程
            context.startService<NotificationService>(intentName to addActionName, dataName to info)
            // 日志输出
            info { "addNotification: $info" }
        }

        @JvmStatic
        fun editNotification(context: Context, info: NotificationInfo) {
            // 不影响UI线程
            context.startService<NotificationService>(intentName to editActionName, dataName to info)
            // 日志输出
            info { "editNotification: $info" }
        }

        /**
         * Only the id of the passed info matters for cancelling, but the whole object is still
         * sent and cast on the worker thread.
         */
        @JvmStatic
        fun deleteNotification(context: Context, info: NotificationInfo) {
            // 不影响UI线程
            context.startService<NotificationService>(intentName to deleteActionName, dataName to info)
            // 日志输出
            info { "deleteNotification: $info" }
        }

    }

}
