/*
 * Binds an inviter to the current user from an ID typed into inviterId. The action bar's right
 * button triggers onClick, which sends the ID to bindInviter. The reply goes to accept, which
 * shows the message and finishes on success. The subscription is disposed in onDestroy.
 */
package com.veldeVan.liRen.me

import android.os.Bundle
import android.view.View
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.common.pojo.ResponseInfo
import com.veldeVan.liRen.net.ResponseCode
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.util.schedulerSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_edit_invite_id.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class EditInviteIdActivity : BaseActivity(), Consumer<ResponseInfo<Void>>, View.OnClickListener, AnkoLogger {
    private var disposable: Disposable? = null
    override fun onSetContentView(): Int {
        return R.layout.activity_edit_invite_id

    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
    }

    override fun initAdapter() {
    }

    override fun initListener() {
        ab.setLeftOnClickListener(FinishClickListener())
        // The activity is the only registered click listener, so onClick handles just this button.
        ab.setRightOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onClick(v: View) {
        // Trimming means input such as " 0 " still matches the check below.
        val enteredId = inviterId.text.toString().trim()
        // Only the exact text "0" is rejected locally. Any other text, empty included, is sent to
        // the server.
        if (enteredId == "0") {
            showToast("无效邀请人ID")
        } else {
            disposable = ApiClient.userService().bindInviter(AppPreferences.getUserId(), enteredId)
                    .schedulerSubscribe(this, ThrowableHandler(this))
        }
    }

    @Throws(Exception::class)
    override fun accept(src: ResponseInfo<Void>) {
        info { src }
        showToast(src.msg)
        // A failed bind keeps the screen open so a different ID can be entered.
        if (src.status == ResponseCode.SUCCESS) finish()
    }
}
