/*
 * A pregnancy counter that shows a title in weeks and days plus a date, and steps one day back or
 * forward with the left and right icons. setup() derives pregnantDays and dayLeft from timestamps.
 * Each change then goes through updateDayLeft, which moves the two counters in opposite
 * directions, shifts the shared calendar and broadcasts the new dayLeft.
 */
package com.veldeVan.liRen.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import com.veldeVan.liRen.R
import com.veldeVan.liRen.util.getFormattedDate
import kotlinx.android.synthetic.main.view_actionbar_breed.view.*
import org.jetbrains.anko.AnkoLogger
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

/**
 *   custom actionbar as bread counter. have two click event to set pregnant days and day left
 */
class ActionBarBreed(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), AnkoLogger {
    /**
     * This calendar starts at construction time and accumulates every shift that getDate makes.
     */
    private val todayCalendar: Calendar
    private var pregnantDays: Int = 0
    private var dayLeft: Int = 0


    init {
        inflate(context, R.layout.view_actionbar_breed, this)
        todayCalendar = Calendar.getInstance()
        view_actionbar_breed_leftIv.setOnClickListener {
            // A step back is refused once pregnantDays is 0, and a step forward once dayLeft is 0,
            // so neither click makes its counter negative.
            if (pregnantDays - 1 > -1)
                updateDayLeft(+1, context)
        }
        view_actionbar_breed_rightIv.setOnClickListener {
            if (dayLeft - 1 > -1)
                updateDayLeft(-1, context)
        }
    }

    fun setup(pregnantMillis: Long, dueDateMillis: Long, context: Context) {
        val currentTimeMillis = System.currentTimeMillis()
        // Whole days of each span, in any time zone; a due date passed by less than a day gives 0.
        pregnantDays = TimeUnit.MILLISECONDS.toDays(currentTimeMillis - pregnantMillis).toInt()
        dayLeft = TimeUnit.MILLISECONDS.toDays(dueDateMillis - currentTimeMillis).toInt()
        if (Log.isLoggable(loggerTag, Log.DEBUG)) Log.d(loggerTag, "setup: pregnantDays = $pregnantDays; dayLeft = $dayLeft")
        // A step of 0 changes neither counter nor the date, but it still draws the title and date
        // and sends the first broadcast.
        updateDayLeft(0, context)
    }

    private fun getTitle(): String {
        val weeks = pregnantDays / 7
        val days = pregnantDays % 7
        var text = ""
        val hasWeeks = weeks > 0
        val hasDays = days > 0
        // For example, 45 days gives 6周+3天 and 14 gives 2周. A count of 0, or any negative count,
        // gives 0天, because truncating division leaves both parts non-positive.
        if (!hasWeeks && !hasDays) return "0天"
        if (hasWeeks) {
            text = "${weeks}周"
            // At 40 weeks the remaining days are dropped, so 283 days shows 40周.
            if (weeks == 40) return text
        }
        if (hasWeeks && hasDays) text += "+"
        if (hasDays) text += "${days}天"
        return text
    }


    fun getDate(day: Int): String {
        // The shift is cumulative and negated: +1 (left icon) moves the date a day earlier, -1 a
        // day later, and 0 leaves it unchanged.
        todayCalendar.add(Calendar.DAY_OF_MONTH, -(day))
        return todayCalendar.getFormattedDate()
    }

    private fun updateDayLeft(day: Int, context: Context) {
        dayLeft += day
        pregnantDays -= day
        view_actionbar_breed_title.text = getTitle()
        view_actionbar_breed_date.text = getDate(day)
        // The broadcast carries only the action string and the extra. Receivers read the value
        // with getDayLeft, which yields 0 if the extra is missing.
        context.sendBroadcast(Intent(actionDayLeftChanged).putExtra(dataDayLeft, dayLeft))
        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "onDayLeftChange: $dayLeft")
    }

    companion object {
        private val actionDayLeftChanged = "ACTION_DAY_LEFT_CHANGED"
        private val dataDayLeft = "DATA_DAY_LEFT"

        @JvmStatic
        fun registerReceiver(context: Context, receiver: BroadcastReceiver) {
            context.registerReceiver(receiver, IntentFilter(actionDayLeftChanged))
        }

        @JvmStatic
        fun getDayLeft(intent: Intent) = intent.getIntExtra(dataDayLeft, 0)
    }
}
