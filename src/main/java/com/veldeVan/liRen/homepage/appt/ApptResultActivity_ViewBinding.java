/*
 * Binds ApptResultActivity's action bar and eight text views by id, and routes clicks on the
 * add-notification view to addNotification through a debouncing listener. The one-argument
 * constructor searches the activity's decor view. unbind() nulls every bound field, detaches the
 * listener, and throws if it is called a second time.
 */
package com.veldeVan.liRen.homepage.appt;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

public class ApptResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind(); a null value here means the bindings have been cleared.
     */
    private ApptResultActivity target;

    /**
     * The only click target here. The activity holds no field for it, so this field is what lets
     * unbind() detach the listener.
     */
    private View addNotificationView;

    @UiThread
    public ApptResultActivity_ViewBinding(ApptResultActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another type makes this constructor
     * fail, and the error names the quoted field.
     */
    @UiThread
    public ApptResultActivity_ViewBinding(final ApptResultActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_appointment_result_actionBar,
                "field 'actionBar'", ActionBar.class);
        target.apptDate = Utils.findRequiredViewAsType(source, R.id.activity_appointment_result_apptDate,
                "field 'apptDate'", TextView.class);
        target.apptNo = Utils.findRequiredViewAsType(source, R.id.activity_appointment_result_apptNo,
                "field 'apptNo'", TextView.class);

        target.dept = Utils.findRequiredViewAsType(source, R.id.activity_appointment_result_dept,
                "field 'dept'", TextView.class);

        target.patientEdit = Utils.findRequiredViewAsType(source, R.id.activity_appointment_result_patient_edit,
                "field 'patientEdit'", TextView.class);
        target.patientName = Utils.findRequiredViewAsType(source, R.id.activity_appointment_result_patient_name,
                "field 'patientName'", TextView.class);
        target.patientPhoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_appointment_result_patient_phoneNumber,
                "field 'patientPhoneNumber'", TextView.class);

        target.targetDoctor = Utils.findRequiredViewAsType(source, R.id.activity_appointment_result_targetDoctor,
                "field 'targetDoctor'", TextView.class);
        target.visitDate = Utils.findRequiredViewAsType(source, R.id.activity_appointment_result_visitDate,
                "field 'visitDate'", TextView.class);

        // This id uses the activity_appt_result prefix while the fields use
        // activity_appointment_result; both ids must exist in the layout.
        addNotificationView = Utils.findRequiredView(source, R.id.activity_appt_result_addNotification, "method 'addNotification'");
        addNotificationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addNotification();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy keeps the activity reachable while its fields are cleared after
        // this.target is set to null.
        ApptResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the same groups they were bound in; a field added to the activity
        // needs a line in both the constructor and here.
        target.actionBar = null;

        target.apptDate = null;
        target.apptNo = null;

        target.dept = null;

        target.patientEdit = null;
        target.patientName = null;
        target.patientPhoneNumber = null;

        target.targetDoctor = null;
        target.visitDate = null;

        // The listener is removed before the field is cleared, so the view no longer references
        // the activity through it.
        addNotificationView.setOnClickListener(null);
        addNotificationView = null;
    }
}
