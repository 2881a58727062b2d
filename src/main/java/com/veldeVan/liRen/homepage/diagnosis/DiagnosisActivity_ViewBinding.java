/*
 * Connects ten clickable views on the diagnosis screen to DiagnosisActivity and disconnects them
 * again. The constructor looks up each view by id under a root view and gives it a
 * DebouncingOnClickListener. Each listener forwards the click to a handler on the activity. The
 * eight category views all go to a single onClick(View). The self-diagnosis and
 * artificial-diagnosis views each go to their own no-argument method. unbind() may be called only
 * once; it removes every listener and drops every reference that the constructor stored.
 */
package com.veldeVan.liRen.homepage.diagnosis;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;

public final class DiagnosisActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value means the bindings are already
   * cleared, so a second unbind() throws instead of failing on null views.
   */
  private DiagnosisActivity target;

  /**
   * The view fields exist only so that unbind() can detach the listeners. The activity never reads
   * them.
   */
  private View viewFamilyPlanning;

  private View viewObstetrical;

  private View viewReproduction;

  private View viewGalactophore;

  private View viewGynaecology;

  private View viewPediatrics;

  private View viewInternal;

  private View viewSurgery;

  private View viewSelfDiagnosis;

  private View viewArtificialDiagnosis;

  @UiThread
  public DiagnosisActivity_ViewBinding(DiagnosisActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    // Otherwise findRequiredView cannot find the ids and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiagnosisActivity_ViewBinding(final DiagnosisActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_diagnosis_familyPlanning, "method 'onClick'");
    viewFamilyPlanning = view;
    // All eight category listeners pass the clicked view to target.onClick(v). The activity must
    // therefore tell the categories apart by the view's id. A new category needs a matching branch
    // there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_diagnosis_obstetrical, "method 'onClick'");
    viewObstetrical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_diagnosis_reproduction, "method 'onClick'");
    viewReproduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_diagnosis_galactophore, "method 'onClick'");
    viewGalactophore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_diagnosis_gynaecology, "method 'onClick'");
    viewGynaecology = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_diagnosis_pediatrics, "method 'onClick'");
    viewPediatrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_diagnosis_internal, "method 'onClick'");
    viewInternal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_diagnosis_surgery, "method 'onClick'");
    viewSurgery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last two views call dedicated no-argument handlers instead of onClick, so the view is
    // not passed on.
    view = Utils.findRequiredView(source, R.id.activity_diagnosis_selfDiagnosis, "method 'selfDiagnosis$app_release'");
    viewSelfDiagnosis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selfDiagnosis$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_diagnosis_artificialDiagnosis, "method 'artificialDiagnosis$app_release'");
    viewArtificialDiagnosis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.artificialDiagnosis$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // The anonymous listeners captured the constructor's target parameter, not the field. Nulling
    // the field alone would leave each view holding the activity, so every listener is removed as
    // well.
    viewFamilyPlanning.setOnClickListener(null);
    viewFamilyPlanning = null;
    viewObstetrical.setOnClickListener(null);
    viewObstetrical = null;
    viewReproduction.setOnClickListener(null);
    viewReproduction = null;
    viewGalactophore.setOnClickListener(null);
    viewGalactophore = null;
    viewGynaecology.setOnClickListener(null);
    viewGynaecology = null;
    viewPediatrics.setOnClickListener(null);
    viewPediatrics = null;
    viewInternal.setOnClickListener(null);
    viewInternal = null;
    viewSurgery.setOnClickListener(null);
    viewSurgery = null;
    viewSelfDiagnosis.setOnClickListener(null);
    viewSelfDiagnosis = null;
    viewArtificialDiagnosis.setOnClickListener(null);
    viewArtificialDiagnosis = null;
  }
}
