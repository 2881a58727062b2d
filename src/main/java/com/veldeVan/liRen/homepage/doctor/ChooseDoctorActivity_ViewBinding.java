/*
 * Binds ChooseDoctorActivity's view fields and click handlers, and releases them. The constructor
 * finds each view by id under a root view and assigns the typed fields. The cover, the overlay
 * container and the two filter TextViews each get a DebouncingOnClickListener that forwards to the
 * activity. unbind() runs once: it nulls the activity's fields, then detaches the four listeners.
 */
package com.veldeVan.liRen.homepage.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

public class ChooseDoctorActivity_ViewBinding implements Unbinder {
  private ChooseDoctorActivity target;

  /**
   * Holds the clickable views separately so that unbind() can remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewCover;

  private View viewFilterListContainer;

  private View viewFilterDept;

  private View viewFilterTitle;

  @UiThread
  public ChooseDoctorActivity_ViewBinding(ChooseDoctorActivity target) {
    // Must run after the layout is set, since the views are searched under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDoctorActivity_ViewBinding(final ChooseDoctorActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_choose_doctor_actionBar, "field 'actionBar'", ActionBar.class);
    // A single lookup serves both the field and the listener. castView throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.activity_choose_doctor_cover, "field 'cover' and method 'onCoverClicked'");
    target.cover = Utils.castView(view, R.id.activity_choose_doctor_cover, "field 'cover'", ImageView.class);
    viewCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoverClicked(v);
      }
    });
    // The overlay container is bound as a FrameLayout, and its clicks call
    // onFilterListContainerClicked().
    view = Utils.findRequiredView(source, R.id.activity_choose_doctor_filterListContainer, "field 'fFilterListContainer' and method 'onFilterListContainerClicked'");
    target.fFilterListContainer = Utils.castView(view, R.id.activity_choose_doctor_filterListContainer, "field 'fFilterListContainer'", FrameLayout.class);
    viewFilterListContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterListContainerClicked();
      }
    });
    target.filterRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_choose_doctor_filterRecyclerView, "field 'filterRecyclerView'", RecyclerView.class);
    target.rvDoctorList = Utils.findRequiredViewAsType(source, R.id.activity_choose_doctor_recyclerView, "field 'rvDoctorList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_choose_doctor_filterDept, "field 'tvDeptFilter' and method 'onFilterDeptClicked'");
    target.tvDeptFilter = Utils.castView(view, R.id.activity_choose_doctor_filterDept, "field 'tvDeptFilter'", TextView.class);
    viewFilterDept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to TextView for the handler's parameter and throws if
        // it is another type.
        target.onFilterDeptClicked(Utils.<TextView>castParam(v, "doClick", 0, "onFilterDeptClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_choose_doctor_filterTitle, "field 'tvTitleFilter' and method 'onFilterTitleClicked'");
    target.tvTitleFilter = Utils.castView(view, R.id.activity_choose_doctor_filterTitle, "field 'tvTitleFilter'", TextView.class);
    viewFilterTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterTitleClicked(Utils.<TextView>castParam(v, "doClick", 0, "onFilterTitleClicked", 0, TextView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so that the activity's fields can still be cleared after
    // this.target is nulled.
    ChooseDoctorActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears the seven injected fields. Code in the activity that runs after unbind() sees null
    // views.
    target.actionBar = null;
    target.cover = null;
    target.fFilterListContainer = null;
    target.filterRecyclerView = null;
    target.rvDoctorList = null;
    target.tvDeptFilter = null;
    target.tvTitleFilter = null;

    // Removing the listeners drops their captured reference to the activity.
    viewCover.setOnClickListener(null);
    viewCover = null;
    viewFilterListContainer.setOnClickListener(null);
    viewFilterListContainer = null;
    viewFilterDept.setOnClickListener(null);
    viewFilterDept = null;
    viewFilterTitle.setOnClickListener(null);
    viewFilterTitle = null;
  }
}
