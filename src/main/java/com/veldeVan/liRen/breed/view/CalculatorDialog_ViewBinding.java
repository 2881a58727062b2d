/*
 * Binds the calculator dialog's date label and cycle field under the window's decor view and
 * routes clicks on the date, Calculate and Cancel to the dialog's methods. unbind clears both
 * fields and removes the three click listeners. It may run only once.
 */
package com.veldeVan.liRen.breed.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;

public class CalculatorDialog_ViewBinding implements Unbinder {
    private CalculatorDialog target;

    /**
     * These views are kept only so that unbind can remove their click listeners later.
     */
    private View dateView;
    private View calculateView;
    private View cancelView;

    @UiThread
    public CalculatorDialog_ViewBinding(CalculatorDialog target) {
        // The decor view has to contain the dialog's content by now, otherwise the required
        // lookups throw. The dialog ensures this by binding after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CalculatorDialog_ViewBinding(final CalculatorDialog target, View source) {
        this.target = target;

        // The date view is both a field and a click target, so it is found once and then cast to
        // TextView.
        View view = Utils.findRequiredView(source, R.id.dialog_calculator_date, "field 'date' and method 'showDatePickerDialog'");
        target.date = Utils.castView(view, R.id.dialog_calculator_date, "field 'date'", TextView.class);
        dateView = view;
        // The debouncing listener lets a quick double tap call showDatePickerDialog once rather
        // than opening two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showDatePickerDialog();
            }
        });
        target.period = Utils.findRequiredViewAsType(source, R.id.dialog_calculator_period, "field 'period'", EditText.class);
        // The Calculate and Cancel buttons are click targets only and are not stored on the
        // dialog.
        view = Utils.findRequiredView(source, R.id.dialog_calculator_calculate, "method 'onCalculateClicked'");
        calculateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCalculateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_calculator_cancel, "method 'onCancelClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CalculatorDialog target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.date = null;
        target.period = null;

        // Removing the listeners drops the anonymous classes' references to the dialog.
        dateView.setOnClickListener(null);
        dateView = null;
        calculateView.setOnClickListener(null);
        calculateView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
