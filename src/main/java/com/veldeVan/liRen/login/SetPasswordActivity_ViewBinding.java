/*
 * Connects SetPasswordActivity's layout views to its fields and wires the next-step button and the
 * two clear icons to nextStep, clearPassword and clearPasswordConfirm through debounced click
 * listeners. The constructor keeps only those three clickable views in fields. unbind uses them to
 * remove the listeners, nulls every bound field on the target, and may be called only once.
 */
package com.veldeVan.liRen.login;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

/**
 * Binds SetPasswordActivity's views. The password fields get no listener here because their
 * watchers are added in SetPasswordActivity.initAdapter, so unbind does not remove those watchers.
 */
public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value makes a second unbind throw.
   */
  private SetPasswordActivity target;

  private View nextStepView;

  private View passwordClearView;

  private View passwordConfirmClearView;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Searches the whole window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_setup_password_actionBar, "field 'actionBar'", ActionBar.class);
    // The view is fetched untyped first so it can both be cast into target.nextStep and be kept
    // for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.activity_setup_password_nextStep, "field 'nextStep' and method 'nextStep'");
    target.nextStep = Utils.castView(view, R.id.activity_setup_password_nextStep, "field 'nextStep'", Button.class);
    nextStepView = view;
    // The debounced listener keeps a burst of taps from calling nextStep repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.nextStep();
      }
    });
    // Typed lookup without keeping the view, since no listener is attached to the password field
    // here.
    target.password = Utils.findRequiredViewAsType(source, R.id.activity_setup_password_pwd, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_setup_password_pwd_clear, "field 'passwordClear' and method 'clearPassword'");
    target.passwordClear = Utils.castView(view, R.id.activity_setup_password_pwd_clear, "field 'passwordClear'", ImageView.class);
    passwordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.clearPassword();
      }
    });
    target.passwordConfirm = Utils.findRequiredViewAsType(source, R.id.activity_setup_password_pwdConfirm, "field 'passwordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_setup_password_pwdConfirm_clear, "field 'passwordConfirmClear' and method 'clearPasswordConfirm'");
    target.passwordConfirmClear = Utils.castView(view, R.id.activity_setup_password_pwdConfirm_clear, "field 'passwordConfirmClear'", ImageView.class);
    passwordConfirmClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.clearPasswordConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the target's fields be nulled after this.target is cleared.
    SetPasswordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.actionBar = null;
    target.nextStep = null;
    target.password = null;
    target.passwordClear = null;
    target.passwordConfirm = null;
    target.passwordConfirmClear = null;

    // Clearing the click listeners drops the anonymous listeners that hold the target.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    passwordClearView.setOnClickListener(null);
    passwordClearView = null;
    passwordConfirmClearView.setOnClickListener(null);
    passwordConfirmClearView = null;
  }
}
