/*
 * Binds the date text into DueUnrecordedFragment and routes clicks on the date, calculator and
 * submit views to the matching fragment methods. unbind reverses this once and throws on a second
 * call.
 */
package com.veldeVan.liRen.breed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;

public class DueUnrecordedFragment_ViewBinding implements Unbinder {
  private DueUnrecordedFragment target;

  private View dateView;

  private View calculatorView;

  private View submitView;

  @UiThread
  public DueUnrecordedFragment_ViewBinding(final DueUnrecordedFragment target, View source) {
    this.target = target;

    View view;
    // The date view is both the dueDate field and the picker trigger, so it is looked up once and
    // used for both.
    view = Utils.findRequiredView(source, R.id.fragment_due_unrecorded_date, "field 'dueDate' and method 'showDatePickerDialog'");
    target.dueDate = Utils.castView(view, R.id.fragment_due_unrecorded_date, "field 'dueDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePickerDialog();
      }
    });
    // Calculator and submit are click targets only, so just their views are kept for later
    // listener removal.
    view = Utils.findRequiredView(source, R.id.fragment_due_unrecorded_calculator, "method 'showCalculatorDialog'");
    calculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCalculatorDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_due_unrecorded_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first, so a repeat call throws.
    DueUnrecordedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dueDate = null;

    // Listeners are removed so the views no longer call into the fragment.
    dateView.setOnClickListener(null);
    dateView = null;
    calculatorView.setOnClickListener(null);
    calculatorView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
