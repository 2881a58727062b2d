package com.veldeVan.liRen.homepage.hospital.summary;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

/**
 * Only the action bar is bound, with no click handlers, so unbind() just clears that field.
 */
public class InsideNavActivity_ViewBinding implements Unbinder {
  private InsideNavActivity target;

  @UiThread
  public InsideNavActivity_ViewBinding(InsideNavActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public InsideNavActivity_ViewBinding(InsideNavActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_nav_inside_actionBar, "field 'actionBar'", ActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsideNavActivity t = target;
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second call to unbind() throw.
    target = null;

    t.actionBar = null;
  }
}
