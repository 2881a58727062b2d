/*
 * Fetches a remote version list, picks the entry whose platform is "Android", and compares its
 * version code with the installed one. If the app is already current, or the check fails, the
 * service stops, with an optional toast. If a newer version exists, the service shows an update
 * dialog over the caller's Activity. The companion's start must run first, because it sets the
 * shared static Activity reference and toast flag that the service reads later. The subscription
 * lives from onStartCommand until onDestroy.
 */
package com.veldeVan.liRen.launch.service

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.launch.pojo.UpdateInfo
import com.veldeVan.liRen.util.schedulerMapSubscribe
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.browse
import org.jetbrains.anko.error
import org.jetbrains.anko.info
import org.jetbrains.anko.toast

class UpdateService : Service(), AnkoLogger {
    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Set on every onStartCommand and disposed in onDestroy, so a later start replaces the earlier
     * handle.
     */
    private lateinit var disposable: Disposable

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        disposable = ApiClient.versionService()
                .checkUpdate()
                .schedulerMapSubscribe(
                        onNext = { data ->
                            val updateInfo = data.filter { it.platform == "Android" }.first()
                            info("accept() called with: updateInfo = [${updateInfo}]")
                            val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode

                            if (versionCode >= updateInfo.versionCode) {
                                // Reached when the installed code is at least the remote one. For
                                // example, installed 12 against remote 12 or 11 lands here, while
                                // remote 13 goes to showDialog.
                                if (enableToast) {
                                    toast(R.string.toast_up_to_date)
                                }
                                info("accept: ==================== Stopping ====================")
                                // The dialog path does not stop here. In that case stopSelf waits
                                // for a button click.
                                stopSelf()
                            } else {
                                showDialog(updateInfo)
                            }
                        },
                        onError = {
                            if (enableToast) {
                                toast(R.string.toast_check_update_failed)
                            }
                            error("accept: ==================== Stopping ====================", it)
                            stopSelf()
                        }
                )
        // START_STICKY lets the system restart the service after killing it, and onStartCommand
        // then runs again with a null intent.
        return Service.START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        info("onDestroy: ")
        // Disposing cancels a pending check so its callbacks do not run after the service is gone.
        disposable.dispose()
    }

    @SuppressLint("InflateParams")
    private fun showDialog(updateInfo: UpdateInfo) {
        // The Builder needs a live Activity. get()!! throws if the referenced Activity has been
        // collected, and an uninitialized reference throws if start never ran.
        val dialog = AlertDialog
                .Builder(reference.get()!!, R.style.RoundCornerDialog)
                .run {
                    val view = LayoutInflater
                            .from(reference.get())
                            .inflate(R.layout.dialog_update, null, false)
                    setView(view)
                    // Because the dialog is not cancelable, back presses and outside touches do
                    // nothing. Only the buttons close it and stop the service.
                    setCancelable(false)

                    create().apply {
                        val negBtn = view.findViewById<Button>(R.id.dialog_update_neg)
                        val posBtn = view.findViewById<Button>(R.id.dialog_update_pos)
                        val forceUpdate = view.findViewById<Button>(R.id.dialog_update_forceUpdate)

                        // A forced update leaves one button, which opens the url in a new task. It
                        // also finishes the caller's Activity, so the app cannot continue on the
                        // old version.
                        if (updateInfo.isForceUpdate) {
                            negBtn.visibility = View.GONE
                            posBtn.visibility = View.GONE
                            forceUpdate.setOnClickListener {
                                info("onClick: downloading")
                                browse(updateInfo.url, true)
                                dismiss()
                                reference.get()?.finish()
                                stopSelf()
                            }
                        } else {
                            // An optional update hides the forced button and offers a choice:
                            // download, or dismiss and stop.
                            forceUpdate.visibility = View.GONE
                            posBtn.setOnClickListener {
                                info("onClick: downloading")
                                browse(updateInfo.url, true)
                                dismiss()
                                stopSelf()
                            }
                            negBtn.setOnClickListener {
                                info("onClick: ==================== Stopping ====================")
                                dismiss()
                                stopSelf()
                            }
                        }

                        view.findViewById<TextView>(R.id.dialog_update_title).text = "版本: ${updateInfo.title}"
                        view.findViewById<TextView>(R.id.dialog_update_description).text = "更新内容: ${updateInfo.description}"
                    }
                }
        dialog.show()
    }

    companion object : AnkoLogger {
        override val loggerTag: String
            get() = "UpdateService"
        /**
         * These static fields are shared by every service instance. The WeakReference keeps the
         * service from holding the Activity alive.
         */
        @JvmStatic
        private lateinit var reference: WeakReference<Activity>
        @JvmStatic
        private var enableToast = false

        @JvmStatic
        fun start(activity: Activity, enableToast: Boolean) {
            // Both fields are assigned before startService, so onStartCommand and showDialog read
            // the values from this call.
            this.reference = WeakReference<Activity>(activity)
            this.enableToast = enableToast
            activity.startService(Intent(activity, UpdateService::class.java))
            info("start: ==================== UpdateService ====================")
        }

    }
}
