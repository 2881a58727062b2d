/*
 * Binds the health-manage screen's views into fields of a HealthManageActivity, wires one click
 * handler, and undoes both on unbind. The constructor looks up each required view by id in the
 * source view and casts it to the field's type. It groups the emotion, rest and sleep views into
 * arrays in id order. The clock-in view has no activity field and is kept here only so unbind can
 * detach its listener. unbind works once; a second call throws because target has already been
 * cleared.
 */
package com.veldeVan.liRen.homepage.health.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;
import com.veldeVan.liRen.view.RatingBarPlus;

public class HealthManageActivity_ViewBinding implements Unbinder {
  private HealthManageActivity target;

  /**
   * Holds the clock-in view only so unbind can remove its click listener.
   */
  private View clockInView;

  @UiThread
  public HealthManageActivity_ViewBinding(HealthManageActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be inflated or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthManageActivity_ViewBinding(final HealthManageActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_health_manage_actionBar, "field 'actionBar'", ActionBar.class);
    target.breakfast = Utils.findRequiredViewAsType(source, R.id.activity_health_manage_breakfast_pos, "field 'breakfast'", RadioButton.class);
    target.ratExercise = Utils.findRequiredViewAsType(source, R.id.activity_health_manage_exercise, "field 'ratExercise'", RatingBarPlus.class);
    target.ratWater = Utils.findRequiredViewAsType(source, R.id.activity_health_manage_water, "field 'ratWater'", RatingBarPlus.class);
    view = Utils.findRequiredView(source, R.id.activity_health_manage_clockIn, "method 'onPunchCardClicked'");
    clockInView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click has
    // been handled, so a double tap runs onPunchCardClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPunchCardClicked();
      }
    });
    // Array order follows the ids: ivEmotions[0] is emotion0 and ivEmotions[4] is emotion4, and
    // code that indexes the array relies on that order.
    target.ivEmotions = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.activity_health_manage_emotion0, "field 'ivEmotions'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_health_manage_emotion1, "field 'ivEmotions'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_health_manage_emotion2, "field 'ivEmotions'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_health_manage_emotion3, "field 'ivEmotions'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_health_manage_emotion4, "field 'ivEmotions'", ImageView.class));
    // Four rest buttons, rest0 at index 0 through rest3 at index 3.
    target.rdoRests = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.activity_health_manage_rest0, "field 'rdoRests'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.activity_health_manage_rest1, "field 'rdoRests'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.activity_health_manage_rest2, "field 'rdoRests'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.activity_health_manage_rest3, "field 'rdoRests'", RadioButton.class));
    // Three sleep buttons, sleep0 at index 0 through sleep2 at index 2.
    target.rdoSleeps = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.activity_health_manage_sleep0, "field 'rdoSleeps'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.activity_health_manage_sleep1, "field 'rdoSleeps'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.activity_health_manage_sleep2, "field 'rdoSleeps'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthManageActivity target = this.target;
    // Clearing target before the fields are nulled makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.breakfast = null;
    target.ratExercise = null;
    target.ratWater = null;
    target.ivEmotions = null;
    target.rdoRests = null;
    target.rdoSleeps = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    clockInView.setOnClickListener(null);
    clockInView = null;
  }
}
