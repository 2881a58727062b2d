package com.veldeVan.liRen.homepage.doctor;

import android.support.annotation.an;
import android.support.annotation.i;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.e_2;

import com.veldeVan.liRen.R;

/**
 * Binds only two views and no click handlers, so a() just clears those fields.
 */
public class VisitInfoFragment_ViewBinding implements Unbinder {
  private VisitInfoFragment target;

  @an
  public VisitInfoFragment_ViewBinding(VisitInfoFragment target, View source) {
    this.target = target;

    target.noVisitInfo = e_2.b(source, R.id.fragment_doctor_profile_appt_tip, "field 'noVisitInfo'", TextView.class);
    target.recyclerView = e_2.b(source, R.id.fragment_doctor_profile_appt_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @i
  public void a() {
    VisitInfoFragment target = this.target;
    // Throws if called twice, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noVisitInfo = null;
    target.recyclerView = null;
  }
}
