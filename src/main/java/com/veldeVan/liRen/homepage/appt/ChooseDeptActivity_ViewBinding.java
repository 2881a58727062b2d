/*
 * Binds ChooseDeptActivity to its layout through ButterKnife. The constructor stores the action
 * bar in the activity's field and gives each of the eight department rows a click listener that
 * calls onViewClicked. Each row is also kept in a field so unbind can detach its listener. unbind
 * drops every reference and may run only once per binding.
 */
package com.veldeVan.liRen.homepage.appt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

/**
 * Holds the activity and the eight clicked views between binding and unbind.
 */
public class ChooseDeptActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private ChooseDeptActivity target;

  /**
   * The eight view fields exist only so unbind can remove the listeners attached in the
   * constructor.
   */
  private View viewFamilyPlanning;

  private View viewObstetrical;

  private View viewReproduction;

  private View viewGynaecology;

  private View viewGalactophore;

  private View viewPediatrics;

  private View viewInternal;

  private View viewSurgery;

  /**
   * Uses the activity window's decor view as the root, so every lookup searches the whole content
   * hierarchy.
   */
  @UiThread
  public ChooseDeptActivity_ViewBinding(ChooseDeptActivity target) {
    // Requires the activity's content view to be set already, or the required lookups below find
    // nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDeptActivity_ViewBinding(final ChooseDeptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException that names the field if the id is
    // missing from the layout, or a cast failure if the view is not an ActionBar.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_choose_dept_actionBar, "field 'actionBar'", ActionBar.class);
    // The one local variable is reused for each row in turn: look up the view, store it, then
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.activity_choose_dept_familyPlanning, "method 'onViewClicked'");
    viewFamilyPlanning = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier click
    // is still pending, so a quick double tap does not open the doctor list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so onViewClicked can branch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_choose_dept_obstetrical, "method 'onViewClicked'");
    viewObstetrical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_choose_dept_reproduction, "method 'onViewClicked'");
    viewReproduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_choose_dept_gynaecology, "method 'onViewClicked'");
    viewGynaecology = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_choose_dept_galactophore, "method 'onViewClicked'");
    viewGalactophore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_choose_dept_pediatrics, "method 'onViewClicked'");
    viewPediatrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_choose_dept_internal, "method 'onViewClicked'");
    viewInternal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_choose_dept_surgery, "method 'onViewClicked'");
    viewSurgery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChooseDeptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above catches any later call.
    this.target = null;

    // Nulls the injected field so the activity does not keep a reference to a view that is being
    // torn down.
    target.actionBar = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener.
    viewFamilyPlanning.setOnClickListener(null);
    viewFamilyPlanning = null;
    viewObstetrical.setOnClickListener(null);
    viewObstetrical = null;
    viewReproduction.setOnClickListener(null);
    viewReproduction = null;
    viewGynaecology.setOnClickListener(null);
    viewGynaecology = null;
    viewGalactophore.setOnClickListener(null);
    viewGalactophore = null;
    viewPediatrics.setOnClickListener(null);
    viewPediatrics = null;
    viewInternal.setOnClickListener(null);
    viewInternal = null;
    viewSurgery.setOnClickListener(null);
    viewSurgery = null;
  }
}
