/*
 * Submits the trimmed text of the feedback field for the current user when the commit button is
 * tapped. accept then handles the server status: a login-required status opens the login screen,
 * and any other status shows the server message. The screen closes only on SUCCESS. Request errors
 * go to a ThrowableHandler, and onDestroy disposes the last request.
 */
package com.veldeVan.liRen.me

import android.os.Bundle
import butterknife.OnClick
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.common.pojo.ResponseInfo
import com.veldeVan.liRen.login.LoginActivity
import com.veldeVan.liRen.net.ResponseCode
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.util.schedulerSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_feedback.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class FeedbackActivity : BaseActivity(), Consumer<ResponseInfo<Void?>>, AnkoLogger {
    /**
     * Null until the first submit, hence the safe call in onDestroy.
     */
    private var disposable: Disposable? = null
    override fun onSetContentView(): Int {
        return R.layout.activity_feedback
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
    }

    override fun initAdapter() {
    }

    override fun initListener() {
        ab.setLeftOnClickListener(FinishClickListener())
    }

    @OnClick(R.id.activity_feedback_commit)
    fun onClick() {
        // The trim removes leading and trailing characters up to the space code, so "  ok\n"
        // becomes "ok". Empty text is still sent.
        disposable = ApiClient.userService().submitFeedback(
                AppPreferences.getUserId(), feedback.text.trim { it <= ' ' })
                .schedulerSubscribe(this, ThrowableHandler(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    /*
     *检查后台返回码并做相应处理
     */
    override fun accept(src: ResponseInfo<Void?>) {
        info(src.toString())
        when (src.status) {
            //默认返回码：未登录
            ResponseCode.LOGIN_REQUIRED -> LoginActivity.start(this)
            //其他
            else -> {
                showToast(src.msg)
                // Any status other than SUCCESS keeps the screen and the entered text, so the user
                // can resubmit.
                if (src.status == ResponseCode.SUCCESS) finish()
            }
        }
    }
}
