/*
 * Shows one package's details and lets the user mark it as a favorite. start passes the package id
 * as an intent extra, and initData fetches the package with this activity as the success Consumer.
 * accept then fills the views and enables the favorite checkbox. onIsFavClicked sends the
 * checkbox's new state to the server and puts the old state back if the user is not logged in or
 * the request fails. onDestroy disposes both requests.
 */
package com.veldeVan.liRen.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.common.pojo.PackageInfo
import com.veldeVan.liRen.login.LoginActivity
import com.veldeVan.liRen.net.IntentUtils
import com.veldeVan.liRen.net.ResponseCode
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.util.schedulerMapSubscribe
import com.veldeVan.liRen.util.schedulerSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_package_detail.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class PackageDetailActivity : BaseActivity(), Consumer<PackageInfo>, AnkoLogger {

    private lateinit var packageInfo: PackageInfo
    private lateinit var packageDisposable: Disposable
    private var favDisposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        // packageDisposable is assigned in initData, while favDisposable stays null until the first
        // favorite request.
        packageDisposable.dispose()
        favDisposable?.dispose()
    }

    override fun onSetContentView() = R.layout.activity_package_detail

    override fun initData(savedInstanceState: Bundle?) {
        packageDisposable = ApiClient.packageService()
                .getPackage(AppPreferences.getUserId(), intent.getStringExtra(
                        DATA_PACKAGE_ID))
                .schedulerMapSubscribe(this, ThrowableHandler(this))
    }

    override fun initView() {
        // The checkbox stays unclickable until accept has stored packageInfo, because the favorite
        // handler reads packageInfo.id and reading a lateinit before it is set throws.
        isFav.isClickable = false
    }

    override fun initAdapter() {

    }

    override fun initListener() {
        ab.setLeftOnClickListener(FinishClickListener())
    }

    @OnClick(R.id.activity_packageDetail_submit)
    fun onClick() {
        IntentUtils.dial(this, getString(R.string.hospital_phoneNumber))
    }

    /**
     * Success callback of the request made in initData.
     */
    override fun accept(packageInfo: PackageInfo) {
        info(packageInfo)
        this.packageInfo = packageInfo
        packageDetail.text = this.packageInfo.content
        Glide.with(this).load(packageInfo.thumb).into(thumb)
        isFav.isChecked = packageInfo.isFav
        packageTitle.text = packageInfo.title
        isFav.isClickable = true
    }


    @OnClick(R.id.isFav)
    fun onIsFavClicked() {
        // The checkbox has already toggled when this runs, so checked is the requested new state;
        // tapping an unchecked box gives checked = true, which sends 1.
        val checked = isFav.isChecked

        if (!AppPreferences.isLoggedIn()) {
            LoginActivity.start(this)
            // No request is sent, so the checkbox goes back to its state before the tap.
            isFav.isChecked = !checked
            return
        }

        favDisposable = ApiClient.packageService().setPackageFavorite(AppPreferences.getUserId(),
                packageInfo.id,
                if (checked) 1 else 0)
                .schedulerSubscribe(
                        { responseInfo ->
                            showToast(responseInfo.msg)
                            // Any status other than SUCCESS rolls the checkbox back after the
                            // server's message is shown.
                            if (responseInfo.status != ResponseCode.SUCCESS) {
                                isFav.isChecked = !checked
                            }
                        },
                        {
                            // Errors reported through the error callback also roll the checkbox
                            // back.
                            ThrowableHandler(this).accept(it)
                            isFav.isChecked = !checked
                        })

    }

    companion object {
        /**
         * Intent extra key that start writes and initData reads.
         */
        private val DATA_PACKAGE_ID = "DATA_PACKAGE_ID"

        fun start(context: Context, packageId: String) {
            val intent = Intent(context, PackageDetailActivity::class.java)
            intent.putExtra(DATA_PACKAGE_ID, packageId)
            context.startActivity(intent)
        }
    }
}
