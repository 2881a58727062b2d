/*
 * Connects the actionBar, title and content fields of ThanksMailActivity and routes send taps to
 * its onClick(); unbind() reverses both and can succeed only once.
 */
package com.veldeVan.liRen.homepage.harmony;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

/**
 * 首页 --> 和谐医院 --> 感谢信
 */
public class ThanksMailActivity_ViewBinding implements Unbinder {
    private ThanksMailActivity target;
    private View sendView;

    @UiThread
    public ThanksMailActivity_ViewBinding(ThanksMailActivity target) {
        // Lookups start at the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThanksMailActivity_ViewBinding(final ThanksMailActivity target, View source) {
        this.target = target;

        // Each lookup fails at once, naming the field, if its id is missing from the layout or the
        // view is not of the expected type.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_thanksMail_actionBar, "field 'actionBar'", ActionBar.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.activity_thanksMail_content, "field 'content'", EditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.activity_thanksMail_title, "field 'title'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.activity_thanksMail_send, "method 'onClick'");
        // Kept so that unbind() can remove the listener.
        sendView = view;
        // Debouncing drops a second tap that arrives before the main loop runs again; the
        // in-flight check in onClick handles later taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ThanksMailActivity target = this.target;
        // Since target is nulled right after this check, a repeated unbind() throws here instead
        // of reaching sendView, which is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.actionBar = null;
        target.content = null;
        target.title = null;

        sendView.setOnClickListener(null);
        sendView = null;
    }
}
