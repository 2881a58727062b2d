/*
 * Binds DynamicActivity's views: four clickable views call the activity's requestData,
 * onActivitiesClicked, onDynamicsClicked and onClick, and two of those same views also fill the
 * textViews array. unbind reverses this by clearing the array and the listeners, so the views no
 * longer reference the activity.
 */
package com.veldeVan.liRen.homepage.dynamic;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;

public final class DynamicActivity_ViewBinding implements Unbinder {
  private DynamicActivity target;

  private View testDataView;

  private View activityView;

  private View dynamicView;

  private View backView;

  @UiThread
  public DynamicActivity_ViewBinding(DynamicActivity target) {
    // Uses the window's decor view as the root, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicActivity_ViewBinding(final DynamicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.activity_dynamic_test_data, "method 'requestData'");
    testDataView = view;
    // The debouncing listener ignores a click that follows another before the main thread runs its
    // re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestData();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_dynamic_activity, "method 'onActivitiesClicked'");
    activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivitiesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_dynamic_dynamic, "method 'onDynamicsClicked'");
    dynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDynamicsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_dynamic_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Looks up the activity and dynamic views again as TextViews, placing the activity view first
    // and the dynamic view second in the array.
    target.textViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_dynamic_activity, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_dynamic_dynamic, "field 'textViews'", TextView.class)
    );
  }

  @Override
  public void unbind() {
    DynamicActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViews = null;

    testDataView.setOnClickListener(null);
    testDataView = null;
    activityView.setOnClickListener(null);
    activityView = null;
    dynamicView.setOnClickListener(null);
    dynamicView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
