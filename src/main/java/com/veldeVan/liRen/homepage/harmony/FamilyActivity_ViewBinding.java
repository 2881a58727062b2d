/*
 * Binds FamilyActivity's action bar, recycler view and swipe layout to views found by numeric id,
 * failing through Utils if one is missing or of another type. unbind clears those fields and may
 * run once; no click handlers are attached.
 */
package com.veldeVan.liRen.homepage.harmony;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldeVan.liRen.view.ActionBar;

public class FamilyActivity_ViewBinding implements Unbinder {
    private FamilyActivity target;

    @UiThread
    public FamilyActivity_ViewBinding(FamilyActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyActivity_ViewBinding(FamilyActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, 2131558522, "field 'actionBar'",
                ActionBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131558719, "field 'recyclerView'",
                RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, 2131558718, "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target makes any second unbind throw.
        this.target = null;

        // Dropping the view references means the activity no longer holds its views after
        // unbinding.
        target.actionBar = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
