/*
 * Screen for changing or deleting an existing reminder, which start() passes in as a serializable
 * extra. initData reads the reminder and splits its timestamp into year, month, day, hour and
 * minute. initView then fills the date, time and note fields from them; because it dereferences
 * notificationInfo with !!, it needs initData to have run first. Saving sends the id with the
 * selected timestamp and note, and a SUCCESS status writes the updated copy to the local store and
 * closes. The right title-bar button asks for confirmation, then deletes on the server and, on
 * SUCCESS, locally.
 */
package com.veldeVan.liRen.homepage.more.function

import android.content.Context
import android.os.Bundle
import android.view.View
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.common.pojo.ResponseInfo
import com.veldeVan.liRen.homepage.more.function.pojo.NotificationInfo
import com.veldeVan.liRen.homepage.more.function.service.NotificationService
import com.veldeVan.liRen.login.LoginActivity
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.net.ResponseCode
import com.veldeVan.liRen.util.getDayOfWeek
import com.veldeVan.liRen.util.getFormattedDate
import com.veldeVan.liRen.util.schedulerSubscribe
import com.veldeVan.liRen.util.showDialog
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_base_notification.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import org.jetbrains.anko.startActivity
import java.util.Calendar

/**
 * Description:编辑提醒
 */
class EditNotificationActivity : BaseNotificationActivity(), Consumer<ResponseInfo<Void>>, View.OnClickListener, AnkoLogger {

    /**
     * Subscription for the delete request, held here and disposed in onDestroy.
     */
    private var deleteDisposable: Disposable? = null
    private var notificationInfo: NotificationInfo? = null


    companion object {

        /**
         * Intent extra key under which start() puts the reminder and initData reads it back.
         */
        @JvmStatic
        private val DATA_APPT_NOTIFY = "DATA_APPT_NOTIFY"

        @JvmStatic
        fun start(context: Context, info: NotificationInfo) {
            context.startActivity<EditNotificationActivity>(DATA_APPT_NOTIFY to info)
        }
    }

    override fun onSetContentView(): Int {
        return R.layout.activity_base_notification
    }

    override fun initView() {
        ab.setTitle("编辑提醒")
        ab.setRightImageResource(R.mipmap.more_function_appt_notify_delete)
        val calendar = Calendar.getInstance().apply { timeInMillis = notificationInfo!!.timestamp }
        date.text = "${getFormattedDate(calendar)}  ${getDayOfWeek(calendar)}"
        // %02d pads each value to two digits, so hour 9 and minute 5 show as 09:05.
        hourAndMinute.text = "%02d:%02d".format(hour, minute)
        note.setText(notificationInfo!!.note)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The cast throws if the extra is missing or has another type.
        notificationInfo = intent.getSerializableExtra(DATA_APPT_NOTIFY) as NotificationInfo

        val calendar = Calendar.getInstance().apply { timeInMillis = notificationInfo!!.timestamp }
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        // Calendar.MONTH is zero-based (January is 0), and DATE is the day of the month.
        day = calendar.get(Calendar.DATE)
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        minute = calendar.get(Calendar.MINUTE)
    }

    override fun initListener() {
        // Keeps the base class listeners, then adds the delete handler.
        super.initListener()
        ab.setRightOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        deleteDisposable?.dispose()
    }

    override fun onSaveClicked() {
        // The response is a ResponseInfo whose status accept inspects, not a mapped value.
        addDisposable(ApiClient.reminderService().updateReminder(notificationInfo!!.id, selectedTimestamp, note.text)
                .schedulerSubscribe(onNext = this, onError = ThrowableHandler(this))
        )
    }

    //服务器返回正确结果时，更新本地数据库，然后结束页面
    override fun accept(src: ResponseInfo<Void>) {
        info { src }
        when (src.status) {
            ResponseCode.SUCCESS -> {
                // copy keeps the id and every other field, replacing only timestamp and note.
                val info = notificationInfo!!.copy(timestamp = selectedTimestamp, note = note.text.toString())
                NotificationService.editNotification(this, info)
                showToast(src.msg)
                finish()
            }
            // LOGIN_REQUIRED opens the login screen and leaves this one open; any other status
            // shows a generic network error toast.
            ResponseCode.LOGIN_REQUIRED -> LoginActivity.start(this)
            else -> showToast(R.string.toast_network_error)
        }
    }

    //删除
    override fun onClick(v: View) {
        // The delete request is only sent if the user confirms the dialog.
        showDialog("确定要删除这个提醒吗?") {
            deleteDisposable = ApiClient.reminderService()
                    .deleteReminder(notificationInfo!!.id)
                    .schedulerSubscribe(Consumer<ResponseInfo<Void>> { src ->
                        info { src }
                        when (src.status) {
                            ResponseCode.SUCCESS -> {
                                // The local record is removed only after the server reports
                                // SUCCESS; other statuses show the server message and keep the
                                // screen open.
                                NotificationService.deleteNotification(this@EditNotificationActivity, notificationInfo!!)
                                showToast(src.msg)
                                finish()
                            }
                            else -> {
                                showToast(src.msg)
                            }
                        }
                    }, ThrowableHandler(this@EditNotificationActivity))
        }
    }

}
