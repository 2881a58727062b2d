/*
 * Lists the user's visit reminders and reloads them from the reminder service every time the
 * screen resumes. The activity passes itself to schedulerSubscribe as the result consumer, so each
 * response arrives in accept, and failures go to ThrowableHandler. The title bar's right button
 * opens AddNotificationActivity, and the new entry appears once this screen resumes again.
 */
package com.veldeVan.liRen.homepage.more.function

import android.os.Bundle
import android.view.View
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.common.pojo.ResponseInfo
import com.veldeVan.liRen.homepage.more.function.adapter.NotificationAdapter
import com.veldeVan.liRen.homepage.more.function.pojo.NotificationInfo
import com.veldeVan.liRen.login.LoginActivity
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.net.ResponseCode
import com.veldeVan.liRen.util.schedulerSubscribe
import kotlinx.android.synthetic.main.activity_refreshable.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class NotificationActivity(): BaseActivity(), Consumer<ResponseInfo<ArrayList<NotificationInfo>>>, AnkoLogger {

    /**
     * Starts empty, and accept replaces its whole contents through setData on every response.
     */
    private val adapter = NotificationAdapter(arrayListOf(), this)

    override fun onSetContentView(): Int {
        return R.layout.activity_refreshable
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initView() {
        ab.setTitle("就诊提醒")
        ab.setRightImageResource(R.mipmap.more_function_appt_notify_add)
        // Pull-to-refresh is switched off, so the list reloads only in onResume.
        swp.isEnabled = false
    }

    override fun initAdapter() {
        rv.adapter = adapter
    }

    override fun initListener() {

        ab.setLeftOnClickListener(FinishClickListener())
        ab.setRightOnClickListener(View.OnClickListener { openActivity(AddNotificationActivity::class.java) })

    }

    /**
     * Holds only the latest load, so the next resume or onDestroy can dispose it.
     */
    private var disposable: Disposable?= null
    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so a reminder added in AddNotificationActivity shows up on
        // return. A load still running from an earlier resume is disposed first.
        disposable?.dispose()
        disposable = ApiClient.reminderService().getReminders(AppPreferences.getUserId()).schedulerSubscribe(this, ThrowableHandler(this))
    }

    /**
     * SUCCESS hides the empty view and shows the data, with null data becoming an empty list.
     * LOGIN_REQUIRED opens login and leaves the list as it was. NO_DATA clears the list and shows
     * the empty view without a toast. Any other status does the same but also shows the network
     * error toast.
     */
    override fun accept(src: ResponseInfo<ArrayList<NotificationInfo>>) {
        info { "$src" }
        when (src.status) {
            ResponseCode.SUCCESS -> {
                noData.visibility = View.GONE
                adapter.setData(src.data ?: arrayListOf())
            }
            // 跳转登录界面
            ResponseCode.LOGIN_REQUIRED -> LoginActivity.start(this)
            else -> {
                noData.visibility = View.VISIBLE
                adapter.setData(arrayListOf())
                if (src.status != ResponseCode.NO_DATA) showToast(R.string.toast_network_error)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a load that is still running from delivering its result to this
        // destroyed activity.
        if (disposable != null) {
            disposable!!.dispose()
        }
    }
}
