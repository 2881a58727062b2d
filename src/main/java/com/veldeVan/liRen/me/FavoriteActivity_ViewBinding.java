/*
 * Makes a click on the cover view call FavoriteActivity.onCoverClicked through a debounced
 * listener, and removes that listener again in unbind; no activity fields are set.
 */
package com.veldeVan.liRen.me;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;

public final class FavoriteActivity_ViewBinding implements Unbinder {
    private FavoriteActivity target;

    private View coverView;

    @UiThread
    public FavoriteActivity_ViewBinding(FavoriteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FavoriteActivity_ViewBinding(final FavoriteActivity target, View source) {
        this.target = target;

        View view;
        // If R.id.cover is absent from source, this throws IllegalStateException naming
        // onCoverClicked.
        view = Utils.findRequiredView(source, R.id.cover, "method 'onCoverClicked'");
        coverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCoverClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, so unbind throws when it is already null.
        if (target == null) { throw new IllegalStateException("Bindings already cleared.");}
        target = null;


        coverView.setOnClickListener(null);
        coverView = null;
    }
}
