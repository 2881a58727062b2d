/*
 * Connects ApptDetailActivity's view fields and click methods to the views of its layout. The
 * constructor looks up each view by id and assigns it to the activity's field. The three clickable
 * views get debounced listeners that call onAddNotificationClicked, onCancelApptClicked or
 * onPostCommentClicked. unbind reverses this by clearing every field and listener; a second call
 * throws.
 */
package com.veldeVan.liRen.me;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

public class ApptDetailActivity_ViewBinding implements Unbinder {
    private ApptDetailActivity target;
    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View addNotificationView;
    private View cancelApptView;
    private View postCommentView;

    @UiThread
    public ApptDetailActivity_ViewBinding(ApptDetailActivity target) {
        // With no explicit root, views are searched in the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApptDetailActivity_ViewBinding(final ApptDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from source or the view is not of the given class. A layout change therefore
        // fails here, not later with a null field.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_appt_detail_actionBar, "field 'actionBar'", ActionBar.class);
        // A view bound to both a field and a method is looked up once, cast for the field, then
        // given its listener.
        view = Utils.findRequiredView(source, R.id.activity_appt_detail_addNotification, "field 'addNotification' and method 'onAddNotificationClicked'");
        target.addNotification = Utils.castView(view, R.id.activity_appt_detail_addNotification, "field 'addNotification'", TextView.class);
        addNotificationView = view;
        // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by
        // the previous debounced click has run. The flag is shared by all such listeners, so a
        // quick double tap cannot start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddNotificationClicked();
            }
        });
        target.apptNo = Utils.findRequiredViewAsType(source, R.id.activity_apptDetail_apptNo, "field 'apptNo'", TextView.class);
        target.apptTime = Utils.findRequiredViewAsType(source, R.id.activity_appt_detail_postTime, "field 'apptTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_appt_detail_cancelAppt, "field 'cancelAppt' and method 'onCancelApptClicked'");
        target.cancelAppt = Utils.castView(view, R.id.activity_appt_detail_cancelAppt, "field 'cancelAppt'", TextView.class);
        cancelApptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelApptClicked();
            }
        });
        target.dept = Utils.findRequiredViewAsType(source, R.id.activity_appt_detail_dept, "field 'dept'", TextView.class);
        target.doctorNameAndTitle = Utils.findRequiredViewAsType(source, R.id.activity_appt_detail_doctorNameAndTitle, "field 'doctorNameAndTitle'", TextView.class);
        target.patientName = Utils.findRequiredViewAsType(source, R.id.activity_appt_detail_patientName, "field 'patientName'", TextView.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_appt_detail_phoneNumber, "field 'phoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_appt_detail_comment, "field 'postComment' and method 'onPostCommentClicked'");
        target.postComment = Utils.castView(view, R.id.activity_appt_detail_comment, "field 'postComment'", TextView.class);
        postCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPostCommentClicked();
            }
        });
        target.visitTime = Utils.findRequiredViewAsType(source, R.id.activity_appt_detail_visitTime, "field 'visitTime'", TextView.class);
    }

    /**
     * A subclass overriding unbind must call this so the fields and listeners are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ApptDetailActivity target = this.target;
        // Reading target into a local first lets this.target be nulled while the activity's fields
        // are still cleared through the local.
        if (target == null) { throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.actionBar = null;
        target.addNotification = null;
        target.apptNo = null;
        target.apptTime = null;
        target.cancelAppt = null;
        target.dept = null;
        target.doctorNameAndTitle = null;
        target.patientName = null;
        target.phoneNumber = null;
        target.postComment = null;
        target.visitTime = null;

        // Detaching the listeners drops the anonymous classes, which capture target.
        addNotificationView.setOnClickListener(null);
        addNotificationView = null;
        cancelApptView.setOnClickListener(null);
        cancelApptView = null;
        postCommentView.setOnClickListener(null);
        postCommentView = null;
    }
}
