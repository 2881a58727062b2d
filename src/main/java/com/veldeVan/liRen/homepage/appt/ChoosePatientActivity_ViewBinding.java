/*
 * Binds ChoosePatientActivity's action bar, empty-state text and list to their layout ids through
 * ButterKnife. unbind nulls those fields and may run only once.
 */
package com.veldeVan.liRen.homepage.appt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

public class ChoosePatientActivity_ViewBinding implements Unbinder {
  private ChoosePatientActivity target;

  @UiThread
  public ChoosePatientActivity_ViewBinding(ChoosePatientActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePatientActivity_ViewBinding(ChoosePatientActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type, so a layout change fails
    // when the screen opens.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_choose_patient_actionBar, "field 'actionBar'", ActionBar.class);
    target.noPatient = Utils.findRequiredViewAsType(source, R.id.activity_choose_patient_noPatient, "field 'noPatient'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_choose_patient_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePatientActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.noPatient = null;
    target.recyclerView = null;
  }
}
