/*
 * Finds HospitalDetailActivity's action bar and description under the decor view and wires the
 * call button, whose id is shared with the summary screens, to onClick through a debouncing
 * listener.
 */
package com.veldeVan.liRen.homepage.hospital.summary;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

/**
 * Binds the description, the action bar and the call button; unbind() clears them and throws if called
 * twice.
 */
public class HospitalDetailActivity_ViewBinding implements Unbinder {
  private HospitalDetailActivity target;

  /**
   * The button's anonymous listener captures the activity, so the listener must be detached in
   * unbind() for the view to stop referencing it.
   */
  private View connectUsView;

  @UiThread
  public HospitalDetailActivity_ViewBinding(HospitalDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDetailActivity_ViewBinding(final HospitalDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, so the layout must
    // provide both views.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_hospital_summary_detail_actionBar, "field 'actionBar'", ActionBar.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.activity_hospital_summary_detail_description, "field 'description'", TextView.class);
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
    HospitalDetailActivity t = target;
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Nulling the fields leaves the activity without references to views from the unbound layout.
    t.actionBar = null;
    t.description = null;

    connectUsView.setOnClickListener(null);
    connectUsView = null;
  }
}
