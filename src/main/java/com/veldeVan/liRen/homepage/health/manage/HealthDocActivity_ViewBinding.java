/*
 * Connects HealthDocActivity's view fields to the views in a layout and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root and hands over to the
 * two-argument one, which looks up each id and assigns the matching field. unbind later sets those
 * same fields, and its own target reference, to null. Grouped ids are packed into arrays in the
 * order listed, and that order gives each index its meaning in the activity; for example,
 * breakfast[0] is the positive button.
 */
package com.veldeVan.liRen.homepage.health.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;
import com.veldeVan.liRen.view.RatingBarPlus;

public class HealthDocActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private HealthDocActivity target;

    @UiThread
    public HealthDocActivity_ViewBinding(HealthDocActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthDocActivity_ViewBinding(HealthDocActivity target, View source) {
        this.target = target;
        // Each lookup fails at once if the id is missing from the layout or the view is not of the
        // requested class, and the quoted text names the field in that error.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_health_doc_actionBar, "field 'actionBar'", ActionBar.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.activity_health_doc_date, "field 'date'", TextView.class);
        target.exercise = Utils.findRequiredViewAsType(source, R.id.activity_health_manage_exercise, "field 'exercise'", RatingBarPlus.class);
        target.punchCardScore = Utils.findRequiredViewAsType(source, R.id.activity_health_doc_clockInScore, "field 'punchCardScore'", TextView.class);
        target.selfTestScore = Utils.findRequiredViewAsType(source, R.id.activity_health_doc_selfTestScore, "field 'selfTestScore'", TextView.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.activity_health_doc_summary, "field 'summary'", TextView.class);
        target.water = Utils.findRequiredViewAsType(source, R.id.activity_health_manage_water, "field 'water'", RatingBarPlus.class);
        // Several of these ids carry the health-manage prefix, so the layout under this root must
        // also contain views with those ids.
        target.breakfast = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.activity_health_manage_breakfast_pos, "field 'breakfast'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.activity_health_manage_breakfast_nag, "field 'breakfast'", RadioButton.class));
        target.ivEmotions = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.activity_health_manage_emotion0, "field 'ivEmotions'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.activity_health_manage_emotion1, "field 'ivEmotions'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.activity_health_manage_emotion2, "field 'ivEmotions'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.activity_health_manage_emotion3, "field 'ivEmotions'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.activity_health_manage_emotion4, "field 'ivEmotions'", ImageView.class));
        target.rdoRests = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.activity_health_manage_rest0, "field 'rdoRests'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.activity_health_manage_rest1, "field 'rdoRests'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.activity_health_manage_rest2, "field 'rdoRests'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.activity_health_manage_rest3, "field 'rdoRests'", RadioButton.class));
        target.rdoSleeps = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.activity_health_manage_sleep0, "field 'rdoSleeps'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.activity_health_manage_sleep1, "field 'rdoSleeps'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.activity_health_manage_sleep2, "field 'rdoSleeps'", RadioButton.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthDocActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.actionBar = null;
            target.date = null;
            target.exercise = null;
            target.punchCardScore = null;
            target.selfTestScore = null;
            target.summary = null;
            target.water = null;
            target.breakfast = null;
            target.ivEmotions = null;
            target.rdoRests = null;
            target.rdoSleeps = null;
        }
    }
}
