/*
 * Binds DoctorDetailFragment's six display views and its all-comments click handler to the
 * fragment's inflated view. The constructor assigns the fields from the given source view.
 * unbind() nulls them, detaches the listener and throws if called a second time.
 */
package com.veldeVan.liRen.homepage.doctor;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;

public class DoctorDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private DoctorDetailFragment target;

  private View allCommentsView;

  @UiThread
  public DoctorDetailFragment_ViewBinding(final DoctorDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class.
    target.commentsCounts = Utils.findRequiredViewAsType(source, R.id.fragment_doctor_profile_detail_commentsCount, "field 'commentsCounts'", TextView.class);
    target.lastComment = Utils.findRequiredViewAsType(source, R.id.fragment_doctor_profile_detail_lastComment, "field 'lastComment'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.fragment_doctor_profile_detail_ratingBar, "field 'ratingBar'", RatingBar.class);
    target.ratingBarScore = Utils.findRequiredViewAsType(source, R.id.fragment_doctor_profile_detail_ratingBarScore, "field 'ratingBarScore'", TextView.class);
    target.skill = Utils.findRequiredViewAsType(source, R.id.fragment_doctor_profile_detail_skill, "field 'skill'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.fragment_doctor_profile_detail_summary, "field 'summary'", TextView.class);
    // This view gets only a handler and no fragment field. It is kept in allCommentsView so unbind()
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.fragment_doctor_profile_detail_allComments, "method 'onAllCommentsClick'");
    allCommentsView = view;
    // The debouncing listener lets a quick double tap call onAllCommentsClick just once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllCommentsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorDetailFragment target = this.target;
    // Stops a second unbind before it reaches the field clearing, which would otherwise run
    // against a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentsCounts = null;
    target.lastComment = null;
    target.ratingBar = null;
    target.ratingBarScore = null;
    target.skill = null;
    target.summary = null;

    allCommentsView.setOnClickListener(null);
    allCommentsView = null;
  }
}
