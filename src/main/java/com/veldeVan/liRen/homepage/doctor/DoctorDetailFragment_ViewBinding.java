package com.veldeVan.liRen.homepage.doctor;

import android.support.annotation.an;
import android.support.annotation.i;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e_2;

import com.veldeVan.liRen.R;

/**
 * Binds the six text and rating views of DoctorDetailFragment plus the all-comments click handler.
 * There is no decor-view constructor, so a root view must always be passed.
 */
public class DoctorDetailFragment_ViewBinding implements Unbinder {
  private DoctorDetailFragment target;

  private View allCommentsView;

  @an
  public DoctorDetailFragment_ViewBinding(final DoctorDetailFragment target, View source) {
    this.target = target;

    View view;
    target.commentsCounts = e_2.b(source, R.id.fragment_doctor_profile_detail_commentsCount, "field 'commentsCounts'", TextView.class);
    target.lastComment = e_2.b(source, R.id.fragment_doctor_profile_detail_lastComment, "field 'lastComment'", TextView.class);
    target.ratingBar = e_2.b(source, R.id.fragment_doctor_profile_detail_ratingBar, "field 'ratingBar'", RatingBar.class);
    target.ratingBarScore = e_2.b(source, R.id.fragment_doctor_profile_detail_ratingBarScore, "field 'ratingBarScore'", TextView.class);
    target.skill = e_2.b(source, R.id.fragment_doctor_profile_detail_skill, "field 'skill'", TextView.class);
    target.summary = e_2.b(source, R.id.fragment_doctor_profile_detail_summary, "field 'summary'", TextView.class);
    // This view gets only a handler and no fragment field. It is kept in allCommentsView so a()
    // can remove the listener.
    view = e_2.a(source, R.id.fragment_doctor_profile_detail_allComments, "method 'onAllCommentsClick'");
    allCommentsView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onAllCommentsClick();
      }
    });
  }

  @Override
  @i
  public void a() {
    DoctorDetailFragment target = this.target;
    // Throws on a second call, because target is set to null before the fields are cleared.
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
