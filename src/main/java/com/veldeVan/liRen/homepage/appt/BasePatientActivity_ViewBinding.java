/*
 * Binds the edit-patient form views onto a BasePatientActivity: the action bar, three text inputs,
 * the default switch and the submit view. The constructor finds and casts each one by id, and
 * unbind() sets them all to null and refuses a second call.
 */
package com.veldeVan.liRen.homepage.appt;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

/**
 * Binds the form fields for BasePatientActivity. Subclass bindings call its two-argument
 * constructor first and its unbind() last.
 */
public class BasePatientActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind(). Its type is BasePatientActivity, so an instance of any subclass
     * fits.
     */
    private BasePatientActivity target;

    @UiThread
    public BasePatientActivity_ViewBinding(BasePatientActivity activity) {
        // Uses the activity's decor view as the root for every lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BasePatientActivity_ViewBinding(BasePatientActivity target, View source) {
        // Unlike the subclass bindings, this adds no listeners; it only sets fields.
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_edit_patient_actionBar,
                "field 'actionBar'", ActionBar.class);

        target.citizenIdNumber = Utils.findRequiredViewAsType(source, R.id.activity_edit_patient_citizenIdNumber,
                "field 'citizenIdNumber'", EditText.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.activity_edit_patient_name,
                "field 'name'", EditText.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_edit_patient_phoneNumber,
                "field 'phoneNumber'", EditText.class);
        target.setDefault = Utils.findRequiredViewAsType(source, R.id.activity_edit_patient_setDefault,
                "field 'setDefault'", Switch.class);

        // submit is stored on the activity only as a field; the subclass binding looks up the same
        // id again to attach its click listener.
        target.submit = Utils.findRequiredViewAsType(source, R.id.activity_edit_patient_submit,
                "field 'submit'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reached at the end of a subclass's unbind(). A second call still throws, because target is
        // cleared below.
        BasePatientActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, fields are cleared through the local copy, since this.target is already
        // null.
        target.actionBar = null;

        target.citizenIdNumber = null;
        target.name = null;
        target.phoneNumber = null;
        target.setDefault = null;

        target.submit = null;
    }
}
