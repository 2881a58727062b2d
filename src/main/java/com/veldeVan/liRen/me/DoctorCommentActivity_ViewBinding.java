package com.veldeVan.liRen.me;

import android.support.annotation.an;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e_2;

import com.veldeVan.liRen.R;

/**
 * Binds only a click on the commit view to DoctorCommentActivity.onClick; no fields of the
 * activity are assigned.
 */
public final class DoctorCommentActivity_ViewBinding implements Unbinder {
    private DoctorCommentActivity target;

    private View commitView;

    @an
    public DoctorCommentActivity_ViewBinding(DoctorCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @an
    public DoctorCommentActivity_ViewBinding(final DoctorCommentActivity target, View source) {
        this.target = target;

        View view;
        view = e_2.a(source, R.id.activity_appointment_comment_commit, "method 'onClick'");
        commitView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled on the first call, so a second unbind throws; the listener is removed
        // so the view stops calling the activity.
        if (target == null) { throw new IllegalStateException("Bindings already cleared.");}
        target = null;


        commitView.setOnClickListener(null);
        commitView = null;
    }
}
