/*
 * Binds the survey screen's action bar, cover image and question list, and sends debounced taps on
 * the cover to onCoverClicked and on the submit button to onSubmitClicked. The cover is both a
 * field and a click target, so it is found once and cast to ImageView. The submit button is held
 * only here, for unbind. unbind clears fields and listeners and throws if called twice.
 */
package com.veldeVan.liRen.homepage.harmony;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

public class HospitalizedResearchActivity_ViewBinding implements Unbinder {
    private HospitalizedResearchActivity target;

    /**
     * coverView is the same view as the activity's cover field; both references are kept so unbind
     * can remove the listeners.
     */
    private View coverView;
    private View submitView;

    @UiThread
    public HospitalizedResearchActivity_ViewBinding(HospitalizedResearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalizedResearchActivity_ViewBinding(final HospitalizedResearchActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, 2131558522, "field 'actionBar'",
                ActionBar.class);
        view = Utils.findRequiredView(source, R.id.activity_research_cover, "field 'cover' and method 'onCoverClicked'");
        target.cover = Utils.castView(view, R.id.activity_research_cover, "field 'cover'",
                ImageView.class);
        coverView = view;
        // A tap on the cover retries the question load through initData.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCoverClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_research_recyclerView, "field 'recyclerView'",
                RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.activity_research_submit, "method 'onSubmitClicked'");
        submitView = view;
        // Debouncing keeps a quick double tap from calling onSubmitClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalizedResearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw.
        this.target = null;

        target.actionBar = null;
        target.cover = null;
        target.recyclerView = null;

        // Listeners come off before the references are cleared, so later taps no longer reach the
        // activity.
        coverView.setOnClickListener(null);
        coverView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
