/*
 * Fills HonorsActivity's action bar and container fields from the activity's decor view and
 * forwards taps on the call button to onClick through a debouncing listener. The call button's id
 * carries the hospital-summary prefix, so the honors layout must contain a view with that id or
 * the constructor throws.
 */
package com.veldeVan.liRen.homepage.hospital.summary;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

/**
 * Binds the action bar, the container and the call button handler; unbind() clears them and may run
 * only once.
 */
public class HonorsActivity_ViewBinding implements Unbinder {
  private HonorsActivity target;

  /**
   * Kept so unbind() can remove the listener, which holds the activity through the captured
   * target.
   */
  private View connectUsView;

  @UiThread
  public HonorsActivity_ViewBinding(HonorsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public HonorsActivity_ViewBinding(final HonorsActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_honors_actionBar, "field 'actionBar'", ActionBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.activity_honors_container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_hospital_summary_connectUs, "method 'onClick'");
    connectUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets target be nulled before the fields are cleared.
    HonorsActivity t = target;
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    t.actionBar = null;
    t.container = null;

    connectUsView.setOnClickListener(null);
    connectUsView = null;
  }
}
