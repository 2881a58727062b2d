/*
 * Binds ConfirmApptActivity's labels and action bar through ButterKnife and attaches a debounced
 * click listener on the submit view that calls onSubmitAppointment. The submit view is both an
 * injected field and a click source, so it is kept in viewSubmit for unbind. unbind nulls every
 * injected field, detaches that listener, and may run only once.
 */
package com.veldeVan.liRen.homepage.appt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

public class ConfirmApptActivity_ViewBinding implements Unbinder {
  private ConfirmApptActivity target;

  /**
   * Kept only so unbind can remove the submit listener.
   */
  private View viewSubmit;

  @UiThread
  public ConfirmApptActivity_ViewBinding(ConfirmApptActivity target) {
    // The decor-view root requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmApptActivity_ViewBinding(final ConfirmApptActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_confirm_appt_actionBar, "field 'actionBar'", ActionBar.class);
    target.dept = Utils.findRequiredViewAsType(source, R.id.activity_confirm_appt_dept, "field 'dept'", TextView.class);
    target.patientEdit = Utils.findRequiredViewAsType(source, R.id.item_patient_edit, "field 'patientEdit'", TextView.class);
    target.patientName = Utils.findRequiredViewAsType(source, R.id.item_patient_name, "field 'patientName'", TextView.class);
    target.patientPhoneNumber = Utils.findRequiredViewAsType(source, R.id.item_patient_phoneNumber, "field 'patientPhoneNumber'", TextView.class);
    // One lookup serves both the field and the click method, and the description string names both
    // for the missing-view error.
    view = Utils.findRequiredView(source, R.id.activity_confirm_appt_submit, "field 'submit' and method 'onSubmitAppointment'");
    // castView throws if the submit view is not a TextView, since the activity changes its
    // background.
    target.submit = Utils.castView(view, R.id.activity_confirm_appt_submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    // Debouncing drops a second tap that arrives before the first is handled, so one tap sends one
    // createAppointment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitAppointment();
      }
    });
    target.targetDoctor = Utils.findRequiredViewAsType(source, R.id.activity_confirm_appt_targetDoctor, "field 'targetDoctor'", TextView.class);
    target.visitDate = Utils.findRequiredViewAsType(source, R.id.activity_confirm_appt_visitDate, "field 'visitDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmApptActivity target = this.target;
    // Guards against a second unbind; target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.dept = null;
    target.patientEdit = null;
    target.patientName = null;
    target.patientPhoneNumber = null;
    target.submit = null;
    target.targetDoctor = null;
    target.visitDate = null;

    // Detaching the listener stops the submit view from holding the activity through the anonymous
    // listener.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
