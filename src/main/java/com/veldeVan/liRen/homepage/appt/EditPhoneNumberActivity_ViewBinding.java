package com.veldeVan.liRen.homepage.appt;

import android.support.annotation.an;
import android.support.annotation.i;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.a.e_2;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

/**
 * Fills actionBar and phoneNumber from the layout and clears them again in a().
 */
public class EditPhoneNumberActivity_ViewBinding implements Unbinder {
    private EditPhoneNumberActivity target;

    @an
    public EditPhoneNumberActivity_ViewBinding(EditPhoneNumberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @an
    public EditPhoneNumberActivity_ViewBinding(EditPhoneNumberActivity target, View source) {
        this.target = target;

        target.actionBar = e_2.b(source, R.id.activity_edit_phoneNumber_actionBar, "field 'actionBar'", ActionBar.class);
        target.phoneNumber = e_2.b(source, R.id.activity_edit_phoneNumber_phoneNumber, "field 'phoneNumber'", EditText.class);
    }

    @Override
    @i
    public void a() {
        // Kept in a local so its fields can still be cleared after this.target is nulled.
        EditPhoneNumberActivity target = this.target;
        // A second call throws, so unbinding happens exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.actionBar = null;
        target.phoneNumber = null;
    }
}
