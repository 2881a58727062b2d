/*
 * Wires the morePedia view of a BreedFragment layout to the fragment's onClick and unwires it in
 * unbind, which may run only once.
 */
package com.veldeVan.liRen.breed;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;

public final class BreedFragment_ViewBinding implements Unbinder {
  private BreedFragment target;

  private View morePediaView;

  @UiThread
  public BreedFragment_ViewBinding(BreedFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, so a missing view fails at bind time rather than on
    // click.
    view = Utils.findRequiredView(source, R.id.fragment_breed_morePedia, "method 'onClick'");
    morePediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the anonymous listener's hold on the fragment.
    morePediaView.setOnClickListener(null);
    morePediaView = null;
  }
}
