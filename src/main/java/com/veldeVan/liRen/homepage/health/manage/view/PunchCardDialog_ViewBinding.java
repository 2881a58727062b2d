/*
 * Connects PunchCardDialog's annotated fields and click methods to views found under a root view.
 * The one-argument constructor uses the dialog window's decor view as that root, so the dialog's
 * content view must be set before binding. Each anonymous listener captures the dialog, so
 * unbind() has to detach both listeners as well as clear the fields.
 */
package com.veldeVan.liRen.homepage.health.manage.view;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;

/**
 * Wires the dialog's views and click handlers by id and undoes it in unbind(); each click view is
 * kept so its listener can be removed later.
 */
public class PunchCardDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(), where a null value marks the bindings as
     * already cleared.
     */
    private PunchCardDialog target;

    private View closeView;
    private View selfTestView;

    @UiThread
    public PunchCardDialog_ViewBinding(PunchCardDialog dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public PunchCardDialog_ViewBinding(final PunchCardDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView, and the quoted text names the field in that error.
        target.dialogBreakfast = Utils.findRequiredViewAsType(source, R.id.dialog_breakfast, "field 'dialogBreakfast'", TextView.class);
        target.dialogEmotion = Utils.findRequiredViewAsType(source, R.id.dialog_emotion, "field 'dialogEmotion'", TextView.class);
        target.dialogExercise = Utils.findRequiredViewAsType(source, R.id.dialog_exercise, "field 'dialogExercise'", TextView.class);
        target.dialogRest = Utils.findRequiredViewAsType(source, R.id.dialog_rest, "field 'dialogRest'", TextView.class);
        target.dialogSleep = Utils.findRequiredViewAsType(source, R.id.dialog_sleep, "field 'dialogSleep'", TextView.class);
        target.dialogWater = Utils.findRequiredViewAsType(source, R.id.dialog_water, "field 'dialogWater'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.dialog_score, "field 'score'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_close, "method 'onCloseClick'");
        closeView = view;
        // The debouncing listener drops a second click that arrives before its enable flag is
        // reset on the main thread, so a rapid double tap runs onCloseClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_selfTest, "method 'onSelfTestClick'");
        selfTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSelfTestClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be nulled first, so a repeated call hits the
        // exception instead of clearing again.
        PunchCardDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dialogBreakfast = null;
        target.dialogEmotion = null;
        target.dialogExercise = null;
        target.dialogRest = null;
        target.dialogSleep = null;
        target.dialogWater = null;
        target.score = null;

        // Removing the listeners drops the views' references to the dialog through the captured
        // target.
        closeView.setOnClickListener(null);
        closeView = null;
        selfTestView.setOnClickListener(null);
        selfTestView = null;
    }
}
