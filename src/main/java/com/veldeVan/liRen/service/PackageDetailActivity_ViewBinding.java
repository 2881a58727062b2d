/*
 * Wires two views of PackageDetailActivity to its click methods through ButterKnife. Both views
 * are looked up by id under a root view. unbind() removes the listeners and drops the references,
 * and it may run only once per binding.
 */
package com.veldeVan.liRen.service;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;

public final class PackageDetailActivity_ViewBinding implements Unbinder {
  private PackageDetailActivity target;

  private View submitView;

  private View favoriteView;

  @UiThread
  public PackageDetailActivity_ViewBinding(PackageDetailActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageDetailActivity_ViewBinding(final PackageDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the method that needed the
    // view.
    view = Utils.findRequiredView(source, R.id.activity_packageDetail_submit, "method 'onClick'");
    submitView = view;
    // The debouncing listener drops further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.isFav, "method 'onIsFavClicked'");
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIsFavClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The cleared target marks an unbound state, so a second unbind throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners releases the anonymous classes that capture target, so the views no
    // longer reference the activity.
    submitView.setOnClickListener(null);
    submitView = null;

    favoriteView.setOnClickListener(null);
    favoriteView = null;
  }
}
