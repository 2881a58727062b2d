/*
 * Screen for creating a reminder. On save it sends the user id, the chosen timestamp and the note
 * to the reminder service, but only once both a date and an hour are picked. When the call emits
 * an Int, it stores a local NotificationInfo built from that Int and the same timestamp and note,
 * then closes; errors go to ThrowableHandler.
 */
package com.veldeVan.liRen.homepage.more.function

import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.homepage.more.function.pojo.NotificationInfo
import com.veldeVan.liRen.homepage.more.function.service.NotificationService
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.util.schedulerMapSubscribe
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_base_notification.*
import org.jetbrains.anko.AnkoLogger

/**
 * Description:添加提醒页面
 */
class AddNotificationActivity : BaseNotificationActivity(), Consumer<Int>, AnkoLogger {


    override fun initView() {
        ab.setTitle("添加提醒")
    }

    override fun onSaveClicked() {
        // A value of -1 in either field means that picker has not been used yet, so no request is
        // sent.
        if (selectedDate != -1 && hour != -1) {
            addDisposable(ApiClient.reminderService()
                    .addReminder(AppPreferences.getUserId(), selectedTimestamp, note.text)
                    .schedulerMapSubscribe(onNext = this, onError = ThrowableHandler(this))
            )
        } else {//还没有选择日期
            showToast("请选择提醒日期与时间")
        }
    }

    override fun accept(src: Int) {//服务器返回正确结果时，更新本地数据库，然后结束页面
        // The Int emitted by the server becomes the id of the local record.
        val notification = NotificationInfo(src, selectedTimestamp, note.text.toString())
        NotificationService.addNotification(this, notification)
        finish()
    }

}
