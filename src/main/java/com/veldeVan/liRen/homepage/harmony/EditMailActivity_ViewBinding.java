/*
 * Connects EditMailActivity's fields and its send handler to views in the layout. The constructors
 * look up the action bar, the text field and the send button, failing through Utils when a
 * required view is missing or of the wrong type. They route debounced clicks on the send button to
 * onClick, and unbind reverses this and may be called only once.
 */
package com.veldeVan.liRen.homepage.harmony;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

public class EditMailActivity_ViewBinding implements Unbinder {
    private EditMailActivity target;

    /**
     * Kept so unbind can detach the click listener; the send button is not a field of the
     * activity.
     */
    private View sendView;

    @UiThread
    public EditMailActivity_ViewBinding(EditMailActivity target) {
        // Searches the whole window, so it must run after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditMailActivity_ViewBinding(final EditMailActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_editMail_actionBar, "field 'actionBar'",
                ActionBar.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.activity_editMail_description, "field 'content'",
                EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_editMail_send, "method 'onClick'");
        sendView = view;
        // Debounced so that rapid repeated taps on send do not each call onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditMailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call hit the exception above.
        this.target = null;

        target.actionBar = null;
        target.content = null;

        sendView.setOnClickListener(null);
        sendView = null;
    }
}
