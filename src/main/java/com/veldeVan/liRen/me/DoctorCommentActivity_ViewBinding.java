/*
 * Routes clicks on the commit view to DoctorCommentActivity.onClick through a debounced listener,
 * and unbind removes that listener; no fields of the activity are assigned.
 */
package com.veldeVan.liRen.me;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;

public final class DoctorCommentActivity_ViewBinding implements Unbinder {
    private DoctorCommentActivity target;

    private View commitView;

    @UiThread
    public DoctorCommentActivity_ViewBinding(DoctorCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoctorCommentActivity_ViewBinding(final DoctorCommentActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming onClick if the commit id is absent from source.
        view = Utils.findRequiredView(source, R.id.activity_appointment_comment_commit, "method 'onClick'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) { throw new IllegalStateException("Bindings already cleared.");}
        target = null;


        commitView.setOnClickListener(null);
        commitView = null;
    }
}
