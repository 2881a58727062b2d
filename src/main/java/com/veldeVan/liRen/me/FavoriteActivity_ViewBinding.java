package com.veldeVan.liRen.me;

import android.support.annotation.an;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e_2;

import com.veldeVan.liRen.R;

/**
 * Binds only a click on the cover view to FavoriteActivity.onCoverClicked; no fields of the
 * activity are assigned.
 */
public final class FavoriteActivity_ViewBinding implements Unbinder {
    private FavoriteActivity target;

    private View coverView;

    @an
    public FavoriteActivity_ViewBinding(FavoriteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @an
    public FavoriteActivity_ViewBinding(final FavoriteActivity target, View source) {
        this.target = target;

        View view;
        view = e_2.a(source, R.id.cover, "method 'onCoverClicked'");
        coverView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onCoverClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled on the first call, so a second unbind throws; the listener is removed
        // so the view stops calling the activity.
        if (target == null) { throw new IllegalStateException("Bindings already cleared.");}
        target = null;


        coverView.setOnClickListener(null);
        coverView = null;
    }
}
