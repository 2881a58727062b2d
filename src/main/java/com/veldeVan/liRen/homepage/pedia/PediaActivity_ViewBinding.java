/*
 * Wires one view in the PediaActivity layout to the activity's requestData method and removes that
 * wiring on unbind. The one-argument constructor looks the view up under the window's decor view,
 * and unbind may run only once.
 */
package com.veldeVan.liRen.homepage.pedia;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class PediaActivity_ViewBinding implements Unbinder {
    private PediaActivity target;

    private View requestDataButton;

    @UiThread
    public PediaActivity_ViewBinding(PediaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PediaActivity_ViewBinding(final PediaActivity target, View view) {
        this.target = target;

        // findRequiredView fails if the view is absent, so a layout without this id stops binding
        // instead of leaving a null button.
        view = Utils.findRequiredView(view, 2131558610, "method 'requestData'");
        requestDataButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.requestData();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        requestDataButton.setOnClickListener(null);
        requestDataButton = null;
    }
}
