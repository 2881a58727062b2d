/*
 * Lets the user pick a due date, either directly in a date picker or through a calculator dialog.
 * The date is saved only when it lies between today and 282 days from now. The chosen date lives
 * in year, month and day, with month counted from 0 as in Calendar, and starts at today. A valid
 * submit stores the due date and a start date 282 days earlier in AppPreferences. It then
 * broadcasts so BreedFragment swaps fragments and MainActivity enables its breed action bar.
 */
package com.veldeVan.liRen.breed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.base.ui.BaseFragment;
import com.veldeVan.liRen.breed.view.CalculatorDialog;
import com.veldeVan.liRen.launch.MainActivity;
import com.veldeVan.liRen.net.DateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 未登记待产期人员信息界面
 */

public class DueUnrecordedFragment extends BaseFragment {

    private static final String TAG = "DueUnrecordedFragment";

    @BindView(R.id.fragment_due_unrecorded_date)
    TextView dueDate;

    /**
     * Today's date, fixed when initData runs; the picker uses it as its start date.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    /**
     * The date last chosen, which submit reads. It starts equal to today, so submitting without
     * picking stores today.
     */
    private int year;
    private int month;
    private int day;

    @Override
    protected int onInflate() {
        return R.layout.fragment_due_unrecorded;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        final GregorianCalendar calendar = new GregorianCalendar();
        year = currentYear = calendar.get(Calendar.YEAR);
        month = currentMonth = calendar.get(Calendar.MONTH);
        day = currentDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void initView() {
        dueDate.setText(DateUtil.formatDate(currentYear, currentMonth, currentDay));
    }

    @Override
    protected void initAdapter(Context context) {

    }

    @Override
    protected void initListener(Context context) {

    }

    // 显示日期计算器对话框
    @OnClick(R.id.fragment_due_unrecorded_calculator)
    void showCalculatorDialog() {
        new CalculatorDialog(getContext(), new CalculatorDialog.OnDateCalculatedListener() {
            @Override
            public void onDateCalculated(int year, @IntRange(from = 0, to = 11) int month, @IntRange(from = 1, to = 31) int day) {
                // Calculator results go through the same setter as the picker, so either path
                // updates both the text and the date that submit reads.
                setDueDate(year, month, day);
            }
        }).show();
    }

    // 显示日期选择器对话框
    @OnClick(R.id.fragment_due_unrecorded_date)
    void showDatePickerDialog() {
        new DatePickerDialog(
                getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        setDueDate(year, month, dayOfMonth);
                    }
                },
                currentYear, currentMonth, currentDay
        ).show();
    }

    // 设置预产期日期
    private void setDueDate(int year, int month, int day) {
        // Only stores and shows the date; range checks wait for submit.
        this.year = year;
        this.month = month;
        this.day = day;
        final String date = DateUtil.formatDate(year, month, day);
        dueDate.setText(date);
        Log.i(TAG, "onDateSet: " + date);
    }

    // 提交检验预产期日期
    @OnClick(R.id.fragment_due_unrecorded_submit)
    void submit() {
        final Calendar todayCalendar = Calendar.getInstance();
        // The clone keeps today's time of day, and set changes only year, month and day, so the
        // two calendars differ by whole days. Choosing today gives equal instants, before is
        // false, and today passes.
        final Calendar dueDateCalendar = (Calendar) todayCalendar.clone();
        dueDateCalendar.set(year, month, day);
        if (dueDateCalendar.before(todayCalendar)) {
            // 如果选择的日期在今天之前
            showToast("请选择正确的预产期");
            Log.i(TAG, "submit: dueDateCalendar = " + dueDateCalendar.getTime());
            Log.i(TAG, "submit: dueDateCalendar before today");
        } else {
            // Sets the upper bound at today plus 282 days. A date exactly 282 days ahead is equal
            // to it and passes, while 283 days ahead is after it and is rejected.
            todayCalendar.add(Calendar.DAY_OF_MONTH, 282);
            if (todayCalendar.before(dueDateCalendar)) {
                // 如果选择的日期在今天的282天之后
                showToast("请选择正确的预产期");
                Log.i(TAG, "submit: 282 day later: " + todayCalendar.getTime());
                Log.i(TAG, "submit: dueDateCalendar after 282 days later");
            } else {
                final DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();
                // The stored millis keep the current time of day taken from the clone.
                AppPreferences.setDueDateMillis(dueDateCalendar.getTimeInMillis());
                Log.i(TAG, "submit: target date: " + dateFormat.format(dueDateCalendar.getTime()));
                // Reuses the due-date calendar, stepping back 282 days to get the start date. With
                // a due date 100 days ahead, the start date is 182 days ago.
                dueDateCalendar.add(Calendar.DAY_OF_MONTH, -282);
                AppPreferences.setPregnantMillis(dueDateCalendar.getTimeInMillis());
                Log.i(TAG, "submit: pregnant date: " + dateFormat.format(dueDateCalendar.getTime()));
                final Context context = getContext();
                // Sent only after both preferences have been written.
                BreedFragment.sendReplaceFragmentBroadcast(context);
                MainActivity.sendEnableActionBarBreedBroadcast(context);
            }
        }
    }
}
