/*
 * Binds EditPatientActivity's set-default view after the base binding has filled the inherited
 * fields, and sends its clicks through a debouncing listener to onSetDefaultClicked. unbind may
 * run only once; it nulls target first and then detaches the listener.
 */
package com.veldeVan.liRen.homepage.appt;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;

public class EditPatientActivity_ViewBinding extends BasePatientActivity_ViewBinding {
    private EditPatientActivity target;

    private View setDefaultView;

    @UiThread
    public EditPatientActivity_ViewBinding(EditPatientActivity target) {
        // Uses the window's decor view as the root in which the views are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPatientActivity_ViewBinding(final EditPatientActivity target, View view) {
        super(target, view);

        this.target = target;

        // Throws if the layout lacks this id; the quoted text names the bound method in that
        // error.
        setDefaultView = Utils.findRequiredView(view, R.id.activity_edit_patient_setDefault, "method 'onSetDefaultClicked'");
        setDefaultView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View source) {
                target.onSetDefaultClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        // Clears its own listener before super.unbind() releases the inherited fields, the reverse of
        // the constructor.
        setDefaultView.setOnClickListener(null);
        setDefaultView = null;

        super.unbind();
    }
}
