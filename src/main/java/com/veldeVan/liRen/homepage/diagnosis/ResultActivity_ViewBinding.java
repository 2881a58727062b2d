/*
 * Connects the three "more" links on the search-result screen (departments, doctors, diseases) to
 * ResultActivity. The constructor finds each view under a root and attaches a
 * DebouncingOnClickListener that calls the matching no-argument handler. unbind() reverses this
 * once and throws if called again.
 */
package com.veldeVan.liRen.homepage.diagnosis;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;

public final class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  /**
   * Kept only so that unbind() can remove the listeners.
   */
  private View viewDeptMore;

  private View viewDoctorMore;

  private View viewDiseaseMore;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    // The decor view is the lookup root, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source. The handlers receive no view, so each link needs
    // its own listener.
    view = Utils.findRequiredView(source, R.id.activity_searchResult_deptMore, "method 'onMoreDeptClicked'");
    viewDeptMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreDeptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_searchResult_doctorMore, "method 'onMoreDoctorClicked'");
    viewDoctorMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreDoctorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_searchResult_diseaseMore, "method 'onMoreDiseaseClicked'");
    viewDiseaseMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreDiseaseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound/unbound flag, and nulling it here makes a repeated unbind()
    // fail.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Removing the listeners releases the activity, which the anonymous classes captured through
    // the final constructor parameter.
    viewDeptMore.setOnClickListener(null);
    viewDeptMore = null;
    viewDoctorMore.setOnClickListener(null);
    viewDoctorMore = null;
    viewDiseaseMore.setOnClickListener(null);
    viewDiseaseMore = null;
  }
}
