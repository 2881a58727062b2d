/*
 * Adds the submit click to the form bindings from BasePatientActivity_ViewBinding, routing it to
 * onSubmitClick through a debouncing listener.
 */
package com.veldeVan.liRen.homepage.appt;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;

public class AddPatientActivity_ViewBinding extends BasePatientActivity_ViewBinding {
    private AddPatientActivity target;

    private View submitView;

    @UiThread
    public AddPatientActivity_ViewBinding(AddPatientActivity activity) {
        // Uses the window's decor view as the root to search.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AddPatientActivity_ViewBinding(final AddPatientActivity target, View source) {
        // super runs first, so the shared form fields, including submit, are bound before this
        // adds the click listener.
        super(target, source);
        this.target = target;

        submitView = Utils.findRequiredView(source, R.id.activity_edit_patient_submit, "method 'onSubmitClick'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    public void unbind() {
        // This class clears its own target first; super.unbind() then clears the form fields and
        // makes its own check for a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
