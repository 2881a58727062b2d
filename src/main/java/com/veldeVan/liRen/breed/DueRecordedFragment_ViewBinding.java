/*
 * Binds the due-recorded layout into DueRecordedFragment's fields and routes clicks on the three
 * tip rows to its onClick. The clicked view is passed along, so the fragment can tell the rows
 * apart by id. unbind clears both the fragment's fields and the listeners, and it throws if called
 * a second time.
 */
package com.veldeVan.liRen.breed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.breed.view.BreedItemView;

public class DueRecordedFragment_ViewBinding implements Unbinder {
  private DueRecordedFragment target;

  private View classItemView;

  private View eduItemView;

  private View noteItemView;

  @UiThread
  public DueRecordedFragment_ViewBinding(final DueRecordedFragment target, View source) {
    this.target = target;

    View view;
    // The class row is both a field and a click target, so one lookup feeds both the cast and the
    // listener. castView throws if the view is not a BreedItemView.
    view = Utils.findRequiredView(source, R.id.fragment_due_recorded_class, "field 'classItem' and method 'onClick'");
    target.classItem = Utils.castView(view, R.id.fragment_due_recorded_class, "field 'classItem'", BreedItemView.class);
    classItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    // Text views need no listener, so each is looked up and cast in one step.
    target.countDown = Utils.findRequiredViewAsType(source, R.id.fragment_due_recorded_countDown, "field 'countDown'", TextView.class);
    target.countDownDescription = Utils.findRequiredViewAsType(source, R.id.fragment_due_recorded_countDownDescription, "field 'countDownDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_due_recorded_edu, "field 'eduItem' and method 'onClick'");
    target.eduItem = Utils.castView(view, R.id.fragment_due_recorded_edu, "field 'eduItem'", BreedItemView.class);
    eduItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_due_recorded_note, "field 'noteItem' and method 'onClick'");
    target.noteItem = Utils.castView(view, R.id.fragment_due_recorded_note, "field 'noteItem'", BreedItemView.class);
    noteItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so a second call sees null and
    // throws.
    DueRecordedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classItem = null;
    target.countDown = null;
    target.countDownDescription = null;
    target.eduItem = null;
    target.noteItem = null;

    // Removing the listeners stops views that outlive the binding from calling into the fragment.
    classItemView.setOnClickListener(null);
    classItemView = null;
    eduItemView.setOnClickListener(null);
    eduItemView = null;
    noteItemView.setOnClickListener(null);
    noteItemView = null;
  }
}
