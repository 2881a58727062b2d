/*
 * Shows the profile tab's header and routes its entry rows to their screens. Each time the
 * fragment resumes while a login is stored, it fetches personal data for the stored user id, and
 * the fragment receives the result itself as the Consumer in accept. accept swaps the login and
 * register buttons for the avatar and ID. When no login is stored, onResume shows login and
 * register with the default avatar instead. One disposable field is shared by onResume and
 * onDestroy, and each new fetch disposes the previous one first.
 */
package com.veldeVan.liRen.me

import android.content.Context
import android.os.Bundle
import android.view.View
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseFragment
import com.veldeVan.liRen.common.WebViewActivity
import com.veldeVan.liRen.homepage.health.manage.HealthDocActivity
import com.veldeVan.liRen.login.LoginActivity
import com.veldeVan.liRen.login.RegisterNewUserActivity
import com.veldeVan.liRen.login.pojo.UserInfo
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.util.schedulerMapSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_profile.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class ProfileFragment : BaseFragment(), Consumer<UserInfo>, AnkoLogger {

    override fun onInflate(): Int {
        return R.layout.fragment_profile
    }

    override fun initView() {}
    override fun initData(savedInstanceState: Bundle?) {}
    override fun initAdapter(context: Context) {}
    
    override fun initListener(context: Context) {}

    @OnClick(R.id.fragment_profile_healthDocument, R.id.fragment_profile_myAppointment,
            R.id.fragment_profile_myFavorite, R.id.fragment_profile_myComment,
            R.id.fragment_profile_myShare, R.id.fragment_profile_myConsult)
    override fun onClick(view: View) {
        if (!AppPreferences.isLoggedIn()) {
            onLoginClick()
            return
        }
        // Each listed id opens its own screen; an id with no branch does nothing.
        when (view.id) {
            R.id.register ->
                openActivity(RegisterNewUserActivity::class.java)

            R.id.login ->
                openActivity(LoginActivity::class.java)

            R.id.fragment_profile_healthDocument ->
                HealthDocActivity.start(context)

            R.id.fragment_profile_myAppointment ->
                openActivity(ApptActivity::class.java)

            R.id.fragment_profile_myFavorite ->
                openActivity(FavoriteActivity::class.java)

            R.id.fragment_profile_myComment ->
                openActivity(ArticleCommentsActivity::class.java)

            R.id.fragment_profile_myShare ->
                openActivity(SharesActivity::class.java)

            // The consult row opens a web page in WebViewActivity rather than a native screen.
            R.id.fragment_profile_myConsult ->
                WebViewActivity.start(context,
                        "http://kfx.zoossoft.cn/LR/Chatpre.aspx?id=YOUR_CHAT_ID")
        }
    }

    @OnClick(R.id.fragment_profile_register)
    fun onRegisterClick() {
        RegisterNewUserActivity.start(context)
    }

    @OnClick(R.id.fragment_profile_login)
    fun onLoginClick() {
        LoginActivity.start(context)
    }

    /**
     * Runs whenever the fragment becomes visible again, so coming back from login or register
     * refreshes the header without any extra call.
     */
    override fun onResume() {
        super.onResume()
        if (AppPreferences.isLoggedIn()) {
            info { "onResume: user logged in" }
            // Disposing the earlier subscription first keeps at most one personal-data request
            // alive, so an older response cannot reach accept after a newer request has started.
            disposable?.dispose()
            // Results arrive in accept on this fragment; errors go to ThrowableHandler with the
            // tag string given here.
            disposable = schedulerMapSubscribe(ApiClient.userService().getPersonalData(AppPreferences.getUserId()),
                    this, ThrowableHandler(activity, "ProfileFragmentTC"))

        } else {
            info { "onResume: user not logged in" }
            login.visibility = View.VISIBLE
            register.visibility = View.VISIBLE
            // INVISIBLE rather than GONE hides the ID but keeps its space in the layout.
            userId.visibility = View.INVISIBLE

            Glide.with(context)
                    .load(R.mipmap.default_avatar)
                    .into(avatar)
        }
    }

    /**
     * Disposes any request still running, so accept is not called on views of a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    private var disposable: Disposable? = null
    /**
     * Receives the fetched user. The avatar loads from user.avatar with the default image as
     * placeholder, while the ID text is built from the stored user id rather than from the user
     * object.
     */
    override fun accept(user: UserInfo) {
        info { "$user" }
        Glide.with(context)
                .load(user.avatar)
                .placeholder(R.mipmap.default_avatar)
                .into(avatar)
        login.visibility = View.GONE
        register.visibility = View.GONE
        userId.visibility = View.VISIBLE
        userId.text = "ID: ${AppPreferences.getUserId()}"
    }
}
