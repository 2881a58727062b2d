/*
 * Shows the settings screen, with listeners for each row wired in initListener. Destructive
 * actions run only after the user confirms them in showDialog. Resetting the due date clears two
 * stored times and restarts the app from LaunchActivity. Logging out clears the stored user id and
 * hides the same two rows that initView hides when no login is stored.
 */
package com.veldeVan.liRen.me

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.launch.LaunchActivity
import com.veldeVan.liRen.launch.service.UpdateService
import com.veldeVan.liRen.login.ResetPasswordActivity
import com.veldeVan.liRen.util.showDialog
import kotlinx.android.synthetic.main.activity_settings.*
import org.apache.commons.io.FileUtils
import org.jetbrains.anko.intentFor

@SuppressLint("InflateParams")
class SettingActivity : BaseActivity() {

    override fun onSetContentView(): Int {
        return R.layout.activity_settings
    }

    /**
     * Checked once at setup; because this does not rerun, the logout listener hides the same rows
     * itself.
     */
    override fun initView() {
        if (!AppPreferences.isLoggedIn()) {
            logout.visibility = View.GONE
            changePassword.visibility = View.GONE
        }
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initAdapter() {}

    override fun initListener() {
        ab.setLeftOnClickListener(FinishClickListener())

        changePassword.setOnClickListener {
            ResetPasswordActivity.start(this@SettingActivity, AppPreferences.getUserId())
        }
        resetDueDate.setOnClickListener {
            showDialog("确定重置预产期吗?", "将重启应用") {
                // Both stored times are set to -1 before the restart, so LaunchActivity starts
                // with these values.
                AppPreferences.setPregnantMillis(-1)
                AppPreferences.setDueDateMillis(-1)
                // NEW_TASK together with CLEAR_TASK removes every existing activity, so the app
                // restarts from LaunchActivity with an empty back stack.
                startActivity(intentFor<LaunchActivity>().apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
                finish()
            }
        }
        clearCache.setOnClickListener {
            // Measured on each tap, before the dialog opens, so the dialog shows the cache size at
            // that moment.
            val cacheSizeFormatted = FileUtils.byteCountToDisplaySize(
                    FileUtils.sizeOfDirectory(Glide.getPhotoCacheDir(this)))
            showDialog("确定要清空图片缓存吗?", "当前缓存大小: $cacheSizeFormatted") {
                Glide.get(this@SettingActivity).apply {
                    // Glide requires clearDiskCache to run off the main thread and clearMemory to
                    // run on it, so only the disk clear goes to a new thread.
                    Thread { this@apply.clearDiskCache() }.start()
                    clearMemory()
                }
            }
        }
        feedback.setOnClickListener {
            openActivity(FeedbackActivity::class.java)
        }
        aboutThis.setOnClickListener {
            openActivity(AboutThisActivity::class.java)
        }
        checkUpdate.setOnClickListener {
            // 开启更新服务
            UpdateService.start(this@SettingActivity, true)
        }

        logout.setOnClickListener {
            showDialog("确定要退出吗?") {
                // Only the user id is cleared; hiding the rows here brings the screen into the
                // logged-out layout without recreating it.
                AppPreferences.clearUserId()
                logout.visibility = View.GONE
                changePassword.visibility = View.GONE
            }
        }
    }
}
