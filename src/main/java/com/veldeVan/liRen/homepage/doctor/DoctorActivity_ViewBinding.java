/*
 * Uses ButterKnife to connect DoctorActivity's annotated fields and click methods to the views of
 * its layout. The constructor looks up each view by id, assigns the activity's fields and sets
 * click listeners that call onCoverClicked, onFastApptClicked, onIsFavClick and onConsultClicked.
 * Views that carry a listener are also kept in this object's own fields. unbind() clears the
 * activity's fields, detaches those listeners and can succeed only once.
 */
package com.veldeVan.liRen.homepage.doctor;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views and click handlers of DoctorActivity. unbind() undoes every assignment the
 * constructor makes.
 */
public class DoctorActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private DoctorActivity target;

  /**
   * The four View fields exist so unbind can remove the listeners set on them.
   */
  private View coverView;

  private View fastApptView;

  private View isFavView;

  private View consultView;

  @UiThread
  public DoctorActivity_ViewBinding(DoctorActivity target) {
    // With no explicit root, the lookup searches the window's decor view, so the activity's layout
    // must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorActivity_ViewBinding(final DoctorActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, and the typed forms also throw
    // if the view has another class; the quoted string only names the binding in that error
    // message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_doctor_profile_actionBar, "field 'actionBar'", ActionBar.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.activity_doctor_profile_avatar, "field 'avatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_doctor_profile_cover, "field 'cover' and method 'onCoverClicked'");
    target.cover = Utils.castView(view, R.id.activity_doctor_profile_cover, "field 'cover'", ImageView.class);
    coverView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoverClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_doctor_profile_fast_appt, "field 'fastAppt' and method 'onFastApptClicked'");
    // fastAppt is declared as a plain View, so no cast is needed.
    target.fastAppt = view;
    fastApptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFastApptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_doctor_profile_isFavorite, "field 'isFav' and method 'onIsFavClick'");
    target.isFav = Utils.castView(view, R.id.activity_doctor_profile_isFavorite, "field 'isFav'", CheckBox.class);
    isFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIsFavClick();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.activity_doctor_profile_name, "field 'name'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.activity_doctor_profile_state, "field 'state'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_doctor_profile_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_doctor_profile_title, "field 'title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_doctor_profile_viewPager, "field 'viewPager'", ViewPager.class);
    // The consult button gets a handler but no activity field.
    view = Utils.findRequiredView(source, R.id.activity_doctor_profile_consult, "method 'onConsultClicked'");
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConsultClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorActivity target = this.target;
    // A second call fails here instead of clearing fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.avatar = null;
    target.cover = null;
    target.fastAppt = null;
    target.isFav = null;
    target.name = null;
    target.state = null;
    target.tabLayout = null;
    target.title = null;
    target.viewPager = null;

    // The saved views still hold the listeners at this point, so each one is detached and then the
    // reference is dropped.
    coverView.setOnClickListener(null);
    coverView = null;
    fastApptView.setOnClickListener(null);
    fastApptView = null;
    isFavView.setOnClickListener(null);
    isFavView = null;
    consultView.setOnClickListener(null);
    consultView = null;
  }
}
