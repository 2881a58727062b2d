/*
 * Assigns the actionBar, cover and recyclerView fields of OutpatientResearchActivity from a root
 * view and attaches tap handlers to the cover and the submit button. The fields and both listeners
 * stay in place until unbind() is called, which can succeed only once.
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

/**
 * Binds the views and routes cover and submit taps to onCoverClicked and onSubmitClicked; unbind()
 * undoes both.
 */
public class OutpatientResearchActivity_ViewBinding implements Unbinder {
    private OutpatientResearchActivity target;

    private View coverView;
    private View submitView;

    @UiThread
    public OutpatientResearchActivity_ViewBinding(OutpatientResearchActivity target) {
        // The decor view is the default root, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OutpatientResearchActivity_ViewBinding(final OutpatientResearchActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, 2131558522, "field 'actionBar'",
                ActionBar.class);

        View view;
        // The cover is looked up once and serves both as the field and as the click source;
        // castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.activity_research_cover, "field 'cover' and method 'onCoverClicked'");
        target.cover = Utils.castView(view, R.id.activity_research_cover, "field 'cover'",
                ImageView.class);
        // Kept so that unbind() can detach the click listener.
        coverView = view;
        // DebouncingOnClickListener drops further taps until the main loop has run once, so a fast
        // double tap triggers a single retry or submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCoverClicked();
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_research_recyclerView, "field 'recyclerView'",
                RecyclerView.class);

        // The submit button has no field in the activity, only its handler, so this binding holds
        // the only reference to it, in submitView.
        view = Utils.findRequiredView(source, R.id.activity_research_submit, "method 'onSubmitClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OutpatientResearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.cover = null;
        target.recyclerView = null;

        // Listeners are removed so the views stop calling into the activity after unbinding; a
        // second unbind() throws before reaching this point.
        coverView.setOnClickListener(null);
        coverView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
