/*
 * Binds HospitalSummaryActivity's action bar and attaches a debouncing click listener to six
 * views, each calling onClick with the clicked view. Every view is looked up with
 * findRequiredView, so the layout must contain all six ids or the constructor throws. unbind()
 * removes each listener, which releases the activity captured by the listeners, then clears the
 * field.
 */
package com.veldeVan.liRen.homepage.hospital.summary;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

/**
 * All six click views forward to the same onClick, which tells them apart by view id; each is kept
 * so unbind() can detach it.
 */
public class HospitalSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), and that null value makes a later call throw.
   */
  private HospitalSummaryActivity target;

  /**
   * There is one field per click view, needed only to detach its listener in unbind().
   */
  private View connectUsView;
  private View summaryView;
  private View honorsView;
  private View navigationInsideView;
  private View noticeView;
  private View faqView;

  @UiThread
  public HospitalSummaryActivity_ViewBinding(HospitalSummaryActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public HospitalSummaryActivity_ViewBinding(final HospitalSummaryActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_hospital_summary_actionBar, "field 'actionBar'", ActionBar.class);
    view = Utils.findRequiredView(source, R.id.activity_hospital_summary_connectUs, "method 'onClick'");
    connectUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing clickedView rather than a fixed id lets a single onClick handle all six views.
        target.onClick(clickedView);
      }
    });
    // The same local variable is reused for each lookup, so the field assignment after it is what
    // keeps each view.
    view = Utils.findRequiredView(source, R.id.activity_hospital_summary_summary, "method 'onClick'");
    summaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ButterKnife's debouncing flag is shared between its listeners, so a tap here right after a
    // tap on another bound view, before the flag resets, may be dropped.
    view = Utils.findRequiredView(source, R.id.activity_hospital_summary_honors, "method 'onClick'");
    honorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_hospital_summary_navigationInside, "method 'onClick'");
    navigationInsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_hospital_summary_notice, "method 'onClick'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_hospital_summary_faq, "method 'onClick'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the field be nulled before the views are touched.
    HospitalSummaryActivity t = target;
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    t.actionBar = null;

    // Each setOnClickListener(null) drops that view's reference to the activity held through the
    // captured target.
    connectUsView.setOnClickListener(null);
    connectUsView = null;
    summaryView.setOnClickListener(null);
    summaryView = null;
    honorsView.setOnClickListener(null);
    honorsView = null;
    navigationInsideView.setOnClickListener(null);
    navigationInsideView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    faqView.setOnClickListener(null);
    faqView = null;
  }
}
