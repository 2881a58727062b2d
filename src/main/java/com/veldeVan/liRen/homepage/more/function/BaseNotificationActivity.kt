/*
 * Shared logic of the reminder screens. The date and time rows open platform pickers whose results
 * go into the protected fields, and the save button hands off to the subclass's onSaveClicked,
 * which can read selectedTimestamp. Requests the subclass starts go through addDisposable and are
 * all disposed when the activity is destroyed.
 */
package com.veldeVan.liRen.homepage.more.function

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import com.veldeVan.liRen.R
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.util.getDayOfWeek
import com.veldeVan.liRen.util.getFormattedDate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_base_notification.*
import java.util.Calendar

/**
 * Base of the add and edit reminder screens (activity_base_notification): a date picker, a time
 * picker, the note and the save button. -1 marks a date (selectedDate) or an hour not yet picked;
 * months are zero-based, as in Calendar.
 */
abstract class BaseNotificationActivity : BaseActivity() {

    /**
     * Stays -1 until the date picker first reports. selectedTimestamp does not check for -1, so
     * subclasses must test before using it.
     */
    protected var year = -1
    protected var month = -1
    protected var day = -1
    protected var selectedDate = -1
    protected var hour = -1
    protected var minute = -1

    /**
     * One container for every request; once disposed in onDestroy, it also disposes anything added
     * later.
     */
    private val disposables = CompositeDisposable()

    /** The picked date and time in milliseconds, seconds cleared. */
    protected val selectedTimestamp: Long
        get() = Calendar.getInstance().apply { set(year, month, day, hour, minute, 0) }.timeInMillis

    override fun onSetContentView(): Int = R.layout.activity_base_notification

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initAdapter() {}

    override fun initListener() {
        ab.setLeftOnClickListener(FinishClickListener())
        date.setOnClickListener {
            val now = Calendar.getInstance()
            // The picker opens on the last chosen value, and any part still at -1 falls back to
            // today. With nothing picked, it opens on the current day.
            DatePickerDialog(this, { _, y, m, d ->
                year = y
                month = m
                day = d
                selectedDate = d
                // m is zero-based, so March arrives as 2 and is passed on to the helpers
                // unchanged.
                date.text = "${getFormattedDate(y, m, d)}  ${getDayOfWeek(y, m, d)}"
            }, if (year == -1) now.get(Calendar.YEAR) else year, if (month == -1) now.get(Calendar.MONTH) else month,
                    if (day == -1) now.get(Calendar.DATE) else day).show()
        }
        hourAndMinute.setOnClickListener {
            val now = Calendar.getInstance()
            // true selects the 24-hour clock, matching the HH:mm label set below.
            TimePickerDialog(this, { _, h, m ->
                hour = h
                minute = m
                // Zero-padded, so hour 9 and minute 5 show as 09:05.
                hourAndMinute.text = "%02d:%02d".format(h, m)
            }, if (hour == -1) now.get(Calendar.HOUR_OF_DAY) else hour, if (hour == -1) now.get(Calendar.MINUTE) else minute,
                    true).show()
        }
        // The base class only delegates here; checking that a date and time were picked is up to
        // the subclass.
        save.setOnClickListener { onSaveClicked() }
    }

    /** Sends the reminder; called by the save button. */
    protected abstract fun onSaveClicked()

    /** Keeps a request so that it is disposed with the screen. */
    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy(); requests still running are cancelled and their results are
        // dropped.
        disposables.dispose()
    }
}
