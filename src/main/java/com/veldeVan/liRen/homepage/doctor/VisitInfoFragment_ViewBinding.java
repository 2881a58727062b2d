/*
 * Binds VisitInfoFragment's tip text and record list to the fragment's inflated view, and clears
 * both on unbind.
 */
package com.veldeVan.liRen.homepage.doctor;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;

/**
 * Binds only two views and no click handlers, so unbind() just clears those fields.
 */
public class VisitInfoFragment_ViewBinding implements Unbinder {
  private VisitInfoFragment target;

  @UiThread
  public VisitInfoFragment_ViewBinding(VisitInfoFragment target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing from source or the view has another class.
    target.noVisitInfo = Utils.findRequiredViewAsType(source, R.id.fragment_doctor_profile_appt_tip, "field 'noVisitInfo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_doctor_profile_appt_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitInfoFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noVisitInfo = null;
    target.recyclerView = null;
  }
}
