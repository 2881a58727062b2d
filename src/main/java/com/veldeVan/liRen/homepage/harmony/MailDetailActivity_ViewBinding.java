/*
 * Binds MailDetailActivity's action bar, avatar, name and description fields to views in the
 * layout, failing through Utils when a required view is missing or of another type. No click
 * handlers are bound here; unbind only nulls the four fields and throws on a second call.
 */
package com.veldeVan.liRen.homepage.harmony;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MailDetailActivity_ViewBinding implements Unbinder {
    private MailDetailActivity target;

    @UiThread
    public MailDetailActivity_ViewBinding(MailDetailActivity target) {
        // Looks in the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MailDetailActivity_ViewBinding(MailDetailActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_mailDetail_actionBar, "field 'actionBar'",
                ActionBar.class);
        // The avatar view must be a CircleImageView, or the lookup fails.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.item_mailDetail_avatar, "field 'avatar'",
                CircleImageView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.item_mailDetail_description, "field 'description'",
                TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.item_mailDetail_name, "field 'name'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MailDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a repeat unbind throw above.
        this.target = null;

        target.actionBar = null;
        target.avatar = null;
        target.description = null;
        target.name = null;
    }
}
