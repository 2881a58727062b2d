/*
 * Fills the MailboxActivity view fields that the activity reads in its init methods and in
 * accept(), and nulls them again in unbind(), which can succeed only once per binding.
 */
package com.veldeVan.liRen.homepage.harmony;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

/**
 * Looks up MailboxActivity's four views under the given root view; unbind() clears them again.
 */
public class MailboxActivity_ViewBinding implements Unbinder {
    private MailboxActivity target;

    @UiThread
    public MailboxActivity_ViewBinding(MailboxActivity target) {
        // With no root given, lookups start from the window's decor view, so the activity's
        // content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MailboxActivity_ViewBinding(MailboxActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time, with the quoted field name in its message, if
        // the id is absent from the layout or the view has another type.
        target.actionBar = Utils.findRequiredViewAsType(source, 2131558522, "field 'actionBar'",
                ActionBar.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.activity_refreshable_noData, "field 'noData'",
                TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_refreshable_recyclerView, "field 'recyclerView'",
                RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_refreshable_swipeRefresh, "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second unbind() finds null and throws instead
        // of clearing twice; the local copy still reaches the activity's fields.
        MailboxActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.noData = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
