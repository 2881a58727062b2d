/*
 * Wires eight views of ProfileFragment's layout to its click handlers. Six entries share
 * onClick(View) and receive the clicked view, so the fragment can tell them apart; the register
 * and login views call onRegisterClick and onLoginClick. No fragment fields are assigned, and each
 * view is kept only so unbind can remove its listener. There is no one-argument constructor, so
 * the caller must pass the root view to search, such as the view the fragment inflated.
 */
package com.veldeVan.liRen.me;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;

public final class ProfileFragment_ViewBinding implements Unbinder {
    private ProfileFragment target;

    /**
     * These views are held only for unbind; each is non-null from construction until unbind runs.
     */
    private View myConsultView;
    private View myAppointmentView;
    private View healthDocumentView;
    private View myFavoriteView;
    private View myCommentView;
    private View myShareView;
    private View registerView;
    private View loginView;

    @UiThread
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming onClick if the id is missing from
        // source, so every listed id must exist under the root passed in.
        view = Utils.findRequiredView(source, R.id.fragment_profile_myConsult, "method 'onClick'");
        myConsultView = view;
        // All these listeners debounce through a flag shared by every DebouncingOnClickListener. A
        // second click that lands before the previous click's posted re-enable is dropped, even on
        // a different entry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_profile_myAppointment, "method 'onClick'");
        myAppointmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_profile_healthDocument, "method 'onClick'");
        healthDocumentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_profile_myFavorite, "method 'onClick'");
        myFavoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_profile_myComment, "method 'onClick'");
        myCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_profile_myShare, "method 'onClick'");
        myShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Unlike the six entries above, register and login call handlers that take no view.
        view = Utils.findRequiredView(source, R.id.fragment_profile_register, "method 'onRegisterClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRegisterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_profile_login, "method 'onLoginClick'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run, so a second call throws instead of touching
        // the nulled views.
        if (target == null) { throw new IllegalStateException("Bindings already cleared.");}
        target = null;


        // Clearing the listeners releases the anonymous classes that capture target, so the views
        // no longer reach the fragment.
        myConsultView.setOnClickListener(null);
        myConsultView = null;
        myAppointmentView.setOnClickListener(null);
        myAppointmentView = null;
        healthDocumentView.setOnClickListener(null);
        healthDocumentView = null;
        myFavoriteView.setOnClickListener(null);
        myFavoriteView = null;
        myCommentView.setOnClickListener(null);
        myCommentView = null;
        myShareView.setOnClickListener(null);
        myShareView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
