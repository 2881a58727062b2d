/*
 * A dialog that takes a start date and a two-digit cycle length, works out a target date and
 * reports it to the listener before closing. Today's date is captured once in the constructor and
 * used for the initial label and as the picker's starting point. The selected fields begin equal
 * to it, change when a date is picked and are replaced by the result when Calculate succeeds.
 */
package com.veldeVan.liRen.breed.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.base.listener.SimpleTextWatcher;
import com.veldeVan.liRen.net.DateUtil;

import java.util.GregorianCalendar;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

public class CalculatorDialog extends Dialog {
    private static final String TAG = "CalculatorDialog";

    @BindView(R.id.dialog_calculator_date)
    TextView date;

    @BindView(R.id.dialog_calculator_period)
    EditText period;

    private final OnDateCalculatedListener listener;
    /**
     * Snapshot of today taken at construction, with a zero-based month; these fields are never
     * updated afterwards.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    /**
     * Starts as today's date, is overwritten by the picker and then by the computed target date.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    public CalculatorDialog(@NonNull Context context,@NonNull OnDateCalculatedListener listener) {
        super(context,R.style.RoundCornerDialog);
        // GregorianCalendar months run 0 to 11, the same as DatePicker months and the listener's
        // annotated range.
        GregorianCalendar calendar = new GregorianCalendar();
        currentYear = calendar.get(YEAR);
        currentMonth = calendar.get(MONTH);
        currentDay = calendar.get(DAY_OF_MONTH);
        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = currentDay;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_calculator);
        // Binding must come after setContentView so the views it looks up exist.
        ButterKnife.bind(this);

        // The label gets the same zero-based month that the picker uses.
        date.setText(DateUtil.formatDate(currentYear, currentMonth, currentDay));

        // limit the cycle length input to two digits
        period.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 2) {
                    // The setText call triggers this watcher again, and that second pass sees two
                    // characters and only moves the cursor; s still holds the replaced three.
                    period.setText(s.subSequence(0, 2));
                }
                // Runs on every edit, so the cursor stays at the end after a trim.
                period.setSelection(period.length());
            }
        });
        // Index 2 must be within the text, so the field has to start with at least two characters.
        period.setSelection(2);

    }

    @OnClick(R.id.dialog_calculator_calculate)
    void onCalculateClicked() {
        // Only exactly two characters pass, so a one-digit cycle such as 9 is rejected with a
        // toast.
        if (period.getText().length() != 2) {
            Toast.makeText(getContext().getApplicationContext(), "请正确填写月经周期天数", Toast.LENGTH_SHORT).show();
        } else {
            // target date is 282 days after the selected date for a 28-day cycle, a day more or
            // less for each day the cycle is longer or shorter
            selectedDay += 282 + Integer.parseInt(period.getText().toString()) - 28;
            // The lenient calendar rolls an out-of-range day into later months, for example day 10
            // with cycle 30 becomes day 294 of the same month. Reading the three fields back gives
            // the normalized date.
            GregorianCalendar calendar = new GregorianCalendar(selectedYear, selectedMonth, selectedDay);
            selectedYear = calendar.get(YEAR);
            selectedMonth = calendar.get(MONTH);
            selectedDay = calendar.get(DAY_OF_MONTH);
            // The listener gets the normalized date before the dialog is dismissed.
            listener.onDateCalculated(selectedYear, selectedMonth, selectedDay);
            dismiss();
            Log.i(TAG, "onCalculateClicked: target date: " + DateUtil.formatDate(selectedYear, selectedMonth, selectedDay));
        }
    }

    @OnClick(R.id.dialog_calculator_cancel)
    void onCancelClicked() {
        dismiss();
        Log.i(TAG, "onCancelClicked: ");
    }

    @OnClick(R.id.dialog_calculator_date)
    void showDatePickerDialog() {
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The pick is applied only while the picker view is on screen.
                if (view.isShown()) {
                    String selectedDate = DateUtil.formatDate(year, month, dayOfMonth);
                    date.setText(selectedDate);
                    selectedYear = year;
                    selectedMonth = month;
                    selectedDay = dayOfMonth;
                    Log.i(TAG, "onDateSet: " + selectedDate);
                }
            }
        }, currentYear, currentMonth, currentDay);

        // Capping the picker at the current moment keeps the start date from being in the future.
        dialog.getDatePicker().setMaxDate(new GregorianCalendar().getTimeInMillis());
        dialog.show();
    }

    /**
     * Month is zero-based, 0 to 11, and day is 1 to 31.
     */
    public interface OnDateCalculatedListener {
        void onDateCalculated(int year, @IntRange(from = 0, to = 11) int month, @IntRange(from = 1, to = 31) int day);
    }
}
