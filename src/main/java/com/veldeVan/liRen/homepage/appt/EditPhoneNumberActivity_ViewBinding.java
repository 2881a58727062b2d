/*
 * Looks up the action bar and the phone field once by id and writes them straight into the
 * activity's package-visible fields.
 */
package com.veldeVan.liRen.homepage.appt;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

/**
 * Fills actionBar and phoneNumber from the layout and clears them again in unbind().
 */
public class EditPhoneNumberActivity_ViewBinding implements Unbinder {
    private EditPhoneNumberActivity target;

    @UiThread
    public EditPhoneNumberActivity_ViewBinding(EditPhoneNumberActivity target) {
        // The decor view is the search root, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPhoneNumberActivity_ViewBinding(EditPhoneNumberActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and
        // quotes the field name in the message.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_edit_phoneNumber_actionBar, "field 'actionBar'", ActionBar.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_edit_phoneNumber_phoneNumber, "field 'phoneNumber'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPhoneNumberActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.actionBar = null;
        target.phoneNumber = null;
    }
}
