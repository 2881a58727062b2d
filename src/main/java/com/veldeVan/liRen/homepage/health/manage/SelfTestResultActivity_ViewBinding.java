/*
 * Binds the result screen's action bar, finish button and two text views into
 * SelfTestResultActivity and sends finish-button clicks to its onClick handler. The finish view is
 * found once, cast to Button for the field, and kept as a plain View so unbind can remove its
 * listener. unbind clears all four fields and throws if the bindings were already cleared.
 */
package com.veldeVan.liRen.homepage.health.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

public class SelfTestResultActivity_ViewBinding implements Unbinder {
  private SelfTestResultActivity target;

  private View finishView;

  @UiThread
  public SelfTestResultActivity_ViewBinding(SelfTestResultActivity target) {
    // Searches the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfTestResultActivity_ViewBinding(final SelfTestResultActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_selfTestResult_actionBar, "field 'actionBar'", ActionBar.class);
    view = Utils.findRequiredView(source, R.id.activity_selfTestResult_finish, "field 'finish' and method 'onClick'");
    target.finish = Utils.castView(view, R.id.activity_selfTestResult_finish, "field 'finish'", Button.class);
    finishView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.activity_selfTestResult_description, "field 'tvDescription'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.activity_selfTestResult_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfTestResultActivity target = this.target;
    // Clearing target first makes any repeated unbind fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.finish = null;
    target.tvDescription = null;
    target.tvScore = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
