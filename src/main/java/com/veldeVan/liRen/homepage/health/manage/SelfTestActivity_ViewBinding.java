/*
 * Binds the self-test screen's action bar, question text and three option buttons into the
 * activity's fields. It routes clicks on the options and on the Next button to the activity's
 * handlers. Each option view is found once, cast to RadioButton for the field, and kept as a plain
 * View here so unbind can remove its listener. unbind clears the fields and listeners and throws
 * if called a second time.
 */
package com.veldeVan.liRen.homepage.health.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

public class SelfTestActivity_ViewBinding implements Unbinder {
  private SelfTestActivity target;

  /**
   * These four view fields exist only so unbind can detach the click listeners.
   */
  private View rdoOftenView;

  private View rdoSometimesView;

  private View rdoNeverView;

  private View nextView;

  @UiThread
  public SelfTestActivity_ViewBinding(SelfTestActivity target) {
    // Looks up views in the window's decor view, which needs the layout already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfTestActivity_ViewBinding(final SelfTestActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_selfTest_actionBar, "field 'actionBar'", ActionBar.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.activity_selfTest_question, "field 'question'", TextView.class);
    // The description names both uses of the view, so an error message about a missing id points
    // at the field and the handler.
    view = Utils.findRequiredView(source, R.id.activity_selfTest_rdo0, "field 'rdoOften' and method 'onOftenClick'");
    // castView fails if the view with this id is not a RadioButton.
    target.rdoOften = Utils.castView(view, R.id.activity_selfTest_rdo0, "field 'rdoOften'", RadioButton.class);
    rdoOftenView = view;
    // A RadioButton toggles its checked state in performClick before calling this listener, so
    // onNextClick's isChecked checks still see the choice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOftenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_selfTest_rdo1, "field 'rdoSometimes' and method 'onSometimesClick'");
    target.rdoSometimes = Utils.castView(view, R.id.activity_selfTest_rdo1, "field 'rdoSometimes'", RadioButton.class);
    rdoSometimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSometimesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_selfTest_rdo2, "field 'rdoNever' and method 'onNeverClick'");
    target.rdoNever = Utils.castView(view, R.id.activity_selfTest_rdo2, "field 'rdoNever'", RadioButton.class);
    rdoNeverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNeverClick();
      }
    });
    // Next has a handler but no field, so only the listener is stored.
    view = Utils.findRequiredView(source, R.id.activity_selfTest_next, "method 'onNextClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfTestActivity target = this.target;
    // A second unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.question = null;
    target.rdoOften = null;
    target.rdoSometimes = null;
    target.rdoNever = null;

    // Removing each listener drops its reference to the activity.
    rdoOftenView.setOnClickListener(null);
    rdoOftenView = null;
    rdoSometimesView.setOnClickListener(null);
    rdoSometimesView = null;
    rdoNeverView.setOnClickListener(null);
    rdoNeverView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
