/*
 * Finds the three views NoticeActivity marks with @BindView, stores them in its package-private
 * fields, and clears them again on unbind. The one-argument constructor searches the activity
 * window's decor view.
 */
package com.veldeVan.liRen.homepage.hospital.summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

public class NoticeActivity_ViewBinding implements Unbinder {
    private NoticeActivity target;

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_notice_actionBar, "field 'actionBar'", ActionBar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.activity_notice_container, "field 'container'", LinearLayout.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.activity_notice_tip, "field 'tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeActivity target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.container = null;
        target.tip = null;
    }
}
