/*
 * Shows a list of PackageInfo rows, each with a title, a Glide-loaded thumbnail, a tap target that
 * opens the package detail, and an optional favourite checkbox. Holder binds one row at a time. A
 * tap on the checkbox is treated as an optimistic toggle: the box has already flipped when the
 * listener runs, so the new state goes to the server, and swapCheck flips it back if the user must
 * log in, the server refuses or the call fails.
 */
package com.veldeVan.liRen.common.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.BaseRecyclerAdapter
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.common.pojo.PackageInfo
import com.veldeVan.liRen.login.LoginActivity
import com.veldeVan.liRen.net.ResponseCode
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.service.PackageDetailActivity
import com.veldeVan.liRen.util.schedulerSubscribe
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.toast

class PackageAdapter(data: List<PackageInfo>, val activity: Activity, showIsFav: Boolean):
        BaseRecyclerAdapter<PackageInfo, PackageAdapter.Holder>(data, activity, showIsFav) {

    class Holder(val activity: Activity, itemView: View): ViewHolder<PackageInfo>(itemView), AnkoLogger {
        override fun updateWith(src: PackageInfo, context: Context, flag: Boolean) {
            with(itemView) {
                findViewById<TextView>(R.id.title).text  = src.title
                Glide.with(context).load(src.thumb).diskCacheStrategy(DiskCacheStrategy.ALL).into(findViewById<ImageView>(R.id.thumb))
                // The whole row container opens the detail screen for this package's id, separate
                // from the checkbox tap.
                findViewById<LinearLayout>(R.id.container).setOnClickListener { PackageDetailActivity.start(activity, src.id) }
                if (!flag) findViewById<CheckBox>(R.id.isFav).visibility = View.GONE
                else with (findViewById<CheckBox>(R.id.isFav)) {
                    // Setting isChecked from code does not run the click listener below, so
                    // binding never sends a request.
                    isChecked = src.isFav
                    setOnClickListener {
                        // The CheckBox toggles itself before this listener runs, so isChecked
                        // already holds the requested state; for example, with src.isFav false a
                        // tap sends 1, and status 200 then sets src.isFav to true.
                        if (!AppPreferences.isLoggedIn()) {
                            LoginActivity.start(activity)
                            // Reverts the tap's own flip, so the box again matches src.isFav while
                            // the user goes to log in.
                            swapCheck()
                        } else schedulerSubscribe(ApiClient.packageService().setPackageFavorite(
                                AppPreferences.getUserId(), src.id, if(isChecked) 1 else 0),
                                {
                                    activity.applicationContext.toast(it.msg)
                                    // The message is shown whatever the outcome; any status other
                                    // than 200 undoes the optimistic toggle, and 200 keeps it in src.
                                    if (it.status != ResponseCode.SUCCESS) swapCheck() else src.isFav = !src.isFav
                                },
                                {
                                    // On a failed call the error is reported through
                                    // ThrowableHandler and the box returns to its state before the
                                    // tap, with src.isFav left unchanged.
                                    ThrowableHandler(activity, "PackageAdapter").accept(it)
                                    swapCheck()
                                })
                    }
                }
            }
        }

        /**
         * Flips only the view state and never src.isFav, which changes only on a successful
         * response.
         */
        fun swapCheck() {
            with(itemView.findViewById<CheckBox>(R.id.isFav)) {
                isChecked = !isChecked
            }
        }
    }

    override fun onCreateViewHolder(type: Int, parent: ViewGroup, inflater: LayoutInflater): Holder {
        // Passing false for attachToRoot leaves the RecyclerView to attach the inflated row
        // itself.
        return Holder(activity, inflater.inflate(R.layout.item_package, parent, false))
    }
}
