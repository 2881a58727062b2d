/*
 * Hosts the four fragments in a ViewPager with tabs and changes the shared action bar, ab,
 * whenever a page is selected. At startup it reads the stored due date and pregnancy date. If
 * either is missing, it tells BreedFragment nothing is recorded and registers a receiver that
 * waits for sendEnableActionBarBreedBroadcast. Otherwise it turns on the breed bar, abBreed,
 * unless today is on or after the due date. The actionBarBreedEnable flag then decides what page 2
 * shows, and onDestroy releases the receiver and the pending profile request.
 */
package com.veldeVan.liRen.launch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.base.adapter.BaseFragmentAdapter
import com.veldeVan.liRen.base.listener.BaseOnPageChangeListener
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.base.ui.BaseFragment
import com.veldeVan.liRen.breed.BreedFragment
import com.veldeVan.liRen.common.WebViewActivity
import com.veldeVan.liRen.homepage.HomepageFragment
import com.veldeVan.liRen.homepage.diagnosis.SearchActivity
import com.veldeVan.liRen.launch.service.UpdateService
import com.veldeVan.liRen.login.LoginActivity
import com.veldeVan.liRen.login.RegisterDetailActivity
import com.veldeVan.liRen.login.pojo.UserInfo
import com.veldeVan.liRen.me.ProfileDetailActivity
import com.veldeVan.liRen.me.ProfileFragment
import com.veldeVan.liRen.me.SettingActivity
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.service.ServiceFragment
import com.veldeVan.liRen.util.schedulerMapSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.AnkoLogger

class MainActivity : BaseActivity(), AnkoLogger {

    /**
     * True only when both dates are stored and the due day has not arrived, or after the enable
     * broadcast arrives; only onBreedSelected reads it.
     */
    private var actionBarBreedEnable = false
    /**
     * The receiver clears this when it unregisters itself, so onDestroy can tell whether an
     * unregister is still owed.
     */
    private var isReceiverRegistered = false
    private var receiver: EnableActionBarBreedReceiver? = null
    /**
     * Each tap on the profile bar's left icon replaces this, and onDestroy disposes whatever it
     * holds last.
     */
    private var disposable: Disposable? = null

    /**
     * Array order must match the positions 0 to 3 handled in onPageSelected.
     */
    private val fragments = arrayOf<BaseFragment>(HomepageFragment(), ServiceFragment(), BreedFragment(), ProfileFragment())

    override fun onSetContentView(): Int = R.layout.activity_main

    override fun initData(savedInstanceState: Bundle?) {
        UpdateService.start(this, false)
    }

    override fun initView() {

        // 获取预产期和怀孕日期
        val dueDate = AppPreferences.getDueDateMillis()
        val pregnantDate = AppPreferences.getPregnantMillis()

        // -1 marks a date that was never stored; one missing date is enough to treat pregnancy
        // data as unrecorded.
        if (dueDate == -1L || pregnantDate == -1L) { // 没有填写预产期
            actionBarBreedEnable = false
            BreedFragment.sendUnrecordedBroadcast(this)

            // BreedFragment 接收到预产期后，会发送广播，点击bar时显示actionbar breed
            val filter = IntentFilter(ACTION_ENABLE_ACTIONBAR_BREED)
            receiver = EnableActionBarBreedReceiver()
            // The registration lasts until the first enable broadcast or until onDestroy,
            // whichever comes first.
            registerReceiver(receiver, filter)
            isReceiverRegistered = true
            if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "initView: receiver registered")
        } else {  // 有预产期, 判读是否已经产后

            if (isLaterThanDueDate(dueDate)) { // 今天是否已经是产后了
                actionBarBreedEnable = false
            } else {
                // abBreed is filled now but stays hidden until page 2 is selected.
                actionBarBreedEnable = true
                // 没有产后，可以设置ActionBarBreed 的数据了
                abBreed.setup(pregnantDate, dueDate, this)
            }

            BreedFragment.sendRecordedBroadcast(this)
        }

        // Hidden on every path because page 0 shows the default bar; only onBreedSelected or the
        // receiver makes it visible.
        abBreed.visibility = View.INVISIBLE
    }

    override fun initAdapter() {

        viewPager.adapter = BaseFragmentAdapter(supportFragmentManager, fragments)
        // With four fragments the limit is 3, so every page stays alive while the user swipes
        // between tabs.
        viewPager.offscreenPageLimit = fragments.size - 1  // 不回收

        tabLayout.setupWithViewPager(viewPager)
    }

    override fun initListener() {

        viewPager.addOnPageChangeListener(MainOnPageChangeListener())

        // 默认Actionbar样式
        ab.setLeftOnClickListener(searchListener)
        // These match onHomepageSelected, because ViewPager does not call onPageSelected for the
        // page it starts on.
        ab.setRightOnClickListener(imListener)
    }

    override fun onDestroy() {
        super.onDestroy()

        // 还没有注册, 说明 breed tab 已经显示
        if (receiver != null && isReceiverRegistered) {
            // The receiver may already have unregistered itself, and unregistering it a second
            // time would throw IllegalArgumentException, so the flag guards this call.
            unregisterReceiver(receiver)
            if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "onDestroy: receiver unregistered")
        }

        // Cancels a personal-data request still in flight, so its callback cannot open an activity
        // after the screen is gone.
        disposable?.dispose()
    }

    /**
     * 根据今天的日期与预产期比较 判断是否已经产后
     * @return true: 已经产后
     */
    private fun isLaterThanDueDate(dueDateMills: Long): Boolean {
        var isYuChan: Boolean
        val nowMills = System.currentTimeMillis()

        // Any moment before the stored due instant counts as not yet due.
        if (nowMills < dueDateMills) {
            isYuChan = false
        } else {
            val nowCalendar = Calendar.getInstance()
            val dueDateCalendar = Calendar.getInstance()

            dueDateCalendar.timeInMillis = dueDateMills
            // Compares calendar days, not instants. Due 10 March 14:00, now 10 March 15:00: same
            // year, same day of year, so the result is true. If now falls in a later year than the
            // due date, the result is true outright.
            if (dueDateCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
                val dueDay = dueDateCalendar.get(Calendar.DAY_OF_YEAR)
                val nowDay = nowCalendar.get(Calendar.DAY_OF_YEAR)
                isYuChan = nowDay >= dueDay
            } else {
                isYuChan = true
            }
        }

        return isYuChan
    }

    /**
     * 页面切换, 改变ActionBar
     */
    private inner class MainOnPageChangeListener : BaseOnPageChangeListener() {

        override fun onPageSelected(position: Int) {
            // Positions outside 0 to 3 change nothing.
            when (position) {
                0 -> onHomepageSelected()
                1 -> onServiceSelected()
                2 -> onBreedSelected()
                3 -> onProfileSelected()
            }

            if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "onPageSelected: $position")
        }

        private fun onHomepageSelected() {

            abBreed.visibility = View.INVISIBLE

            ab.setLeftImageResource(R.mipmap.actionbar_search)
            ab.setLeftOnClickListener(searchListener)
            ab.setTitle(R.string.app_name)
            ab.setRightImageResource(R.mipmap.actionbar_message)
            ab.setRightOnClickListener(imListener)
        }

        private fun onServiceSelected() {

            abBreed.visibility = View.INVISIBLE

            ab.setLeftImageResource(View.NO_ID)
            ab.setLeftOnClickListener(null)
            ab.setRightImageResource(R.mipmap.actionbar_message)
            ab.setTitle("服务")
            ab.setRightOnClickListener(imListener)
        }

        private fun onBreedSelected() {

            if (actionBarBreedEnable) {

                // Only the breed overlay is shown; abBreed already holds data from initView or
                // from the receiver.
                abBreed.visibility = View.VISIBLE

            } else { // 第三页没有开启, 点击ActionBar没有反应

                // Clears both icons and both handlers, so tapping the bar on this page does
                // nothing.
                ab.setLeftImageResource(View.NO_ID)
                ab.setLeftOnClickListener(null)
                ab.setTitle("孕育")
                ab.setRightImageResource(View.NO_ID)
                ab.setRightOnClickListener(null)
            }
        }

        private fun onProfileSelected() {

            abBreed.visibility = View.INVISIBLE

            ab.setLeftImageResource(R.mipmap.profile_my_info)
            ab.setRightImageResource(R.mipmap.profile_my_settings)
            ab.setTitle("")
            ab.setLeftOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // A logged-out user goes to login. Otherwise the personal data is fetched. An
                    // empty name leads to the registration detail page and any other name to the
                    // profile detail page, while a failed request goes to ThrowableHandler.
                    if (!AppPreferences.isLoggedIn()) {
                        LoginActivity.start(this@MainActivity)
                    } else {
                        // 如果没有填写用户的详细信息(Name为空), 跳转到个人信息填写页
                        disposable = ApiClient.userService().getPersonalData(AppPreferences.getUserId())
                                .schedulerMapSubscribe(object : Consumer<UserInfo> {
                                    override fun accept(userInfo: UserInfo) {
                                        if (userInfo.getName().isEmpty()) {
                                            openActivity(RegisterDetailActivity::class.java)
                                        } else {
                                            ProfileDetailActivity.start(this@MainActivity)
                                        }
                                    }
                                }, ThrowableHandler(this@MainActivity))
                    }
                }
            })

            ab.setRightOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    openActivity(SettingActivity::class.java)
                }
            })
        }
    }

    /**
     * 使actionbar breed可用的广播
     */
    private inner class EnableActionBarBreedReceiver : BroadcastReceiver() {

        /**
         * Runs at most once, because it unregisters itself at the end and clears
         * isReceiverRegistered so onDestroy skips the unregister.
         */
        override fun onReceive(context: Context, intent: Intent) {
            // recorded 已经录入预产期,
            actionBarBreedEnable = true

            // 设置数据
            abBreed.visibility = View.VISIBLE
            // Both dates are read back from AppPreferences rather than taken from the intent, so
            // they must already be stored when the broadcast is sent.
            abBreed.setup(AppPreferences.getPregnantMillis(), AppPreferences.getDueDateMillis(), context)

            // 取消注册广播
            context.unregisterReceiver(this)
            isReceiverRegistered = false
            if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "onReceive: receiver unregistered")
        }
    }

    private val searchListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            openActivity(SearchActivity::class.java)
        }
    }

    private val imListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            WebViewActivity.start(this@MainActivity, "http://kfx.zoossoft.cn/LR/Chatpre.aspx?id=YOUR_CHAT_ID")
        }
    }

    /**
     * One action string serves both the filter registered in initView and the broadcast sent here,
     * and the receiver matches on that action alone.
     */
    companion object {
        @JvmStatic
        private val ACTION_ENABLE_ACTIONBAR_BREED = "ACTION_ENABLE_ACTIONBAR_BREED"

        @JvmStatic
        fun sendEnableActionBarBreedBroadcast(context: Context) {
            // Has an effect only while a MainActivity still holds its receiver registration;
            // otherwise nothing here handles it.
            context.sendBroadcast(Intent(ACTION_ENABLE_ACTIONBAR_BREED))
        }
    }
}
