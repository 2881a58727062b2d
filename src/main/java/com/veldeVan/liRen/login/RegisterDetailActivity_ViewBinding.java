/*
 * Connects RegisterDetailActivity's layout views to its fields and event methods. The constructor
 * finds each view by id under a root view and casts it into the matching target field. Each of the
 * four text fields gets a TextWatcher whose afterTextChanged calls the target's matching
 * after-change method. The clear icons, the avatar and the next-step view get debounced click
 * listeners that call target methods. Every view that receives a listener, and each watcher, is
 * kept in a field here so unbind can detach exactly those instances; unbind clears the target's
 * fields and listeners and may run only once per binding.
 */
package com.veldeVan.liRen.login;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects that it
   * already ran.
   */
  private RegisterDetailActivity target;

  /**
   * Kept as a plain View so unbind can cast it back to TextView and remove ageWatcher from it; the
   * other text-field view fields follow the same pattern.
   */
  private View ageView;

  /**
   * The exact watcher instance must be kept, since removeTextChangedListener removes only the
   * object it is given.
   */
  private TextWatcher ageWatcher;

  private View ageClearView;

  private View avatarView;

  private View citizenIdNoView;

  private TextWatcher citizenIdNoWatcher;

  private View idClearView;

  private View inviterIdView;

  private TextWatcher inviterIdWatcher;

  private View inviterIdClearView;

  private View nameView;

  private TextWatcher nameWatcher;

  private View nameClearView;

  private View nextStepView;

  @UiThread
  public RegisterDetailActivity_ViewBinding(RegisterDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // activity window; the activity's content must already be in place or the required-view
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterDetailActivity_ViewBinding(final RegisterDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an ActionBar; the
    // quoted text only names the field in that error.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_register_detail_actionBar, "field 'actionBar'", ActionBar.class);
    // Lookup and cast are split so the untyped view stays available both for attaching the watcher
    // and for storing in ageView.
    view = Utils.findRequiredView(source, R.id.activity_register_detail_age, "field 'age' and method 'afterAgeChange'");
    target.age = Utils.castView(view, R.id.activity_register_detail_age, "field 'age'", EditText.class);
    ageView = view;
    // Only afterTextChanged forwards anything; the before and during callbacks are left empty.
    ageWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
        // castParam hands the Editable to afterAgeChange as a CharSequence; the method names and
        // zero indices only describe argument 0 of each method if that cast fails.
        target.afterAgeChange(Utils.castParam(p1, "afterTextChanged", 0, "afterAgeChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(ageWatcher);
    view = Utils.findRequiredView(source, R.id.activity_register_detail_age_clear, "field 'ageClear' and method 'clearAge'");
    target.ageClear = Utils.castView(view, R.id.activity_register_detail_age_clear, "field 'ageClear'", ImageView.class);
    ageClearView = view;
    // The debounced listener runs doClick for a click and drops further clicks that arrive before
    // it re-enables itself, so a burst of taps does not call clearAge repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.clearAge();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_detail_avatar, "field 'avatar' and method 'pickAvatar'");
    target.avatar = Utils.castView(view, R.id.activity_register_detail_avatar, "field 'avatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.pickAvatar();
      }
    });
    // The EditText with id activity_register_detail_id is bound to citizenIdNo, while its clear
    // icon below uses a citizenIdNo_clear id but lands in the idClear field.
    view = Utils.findRequiredView(source, R.id.activity_register_detail_id, "field 'citizenIdNo' and method 'afterCitizenIdNoChanged'");
    target.citizenIdNo = Utils.castView(view, R.id.activity_register_detail_id, "field 'citizenIdNo'", EditText.class);
    citizenIdNoView = view;
    citizenIdNoWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
        target.afterCitizenIdNoChanged(Utils.castParam(p1, "afterTextChanged", 0, "afterCitizenIdNoChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(citizenIdNoWatcher);
    view = Utils.findRequiredView(source, R.id.activity_register_detail_citizenIdNo_clear, "field 'idClear' and method 'clearCitizenIdNo'");
    target.idClear = Utils.castView(view, R.id.activity_register_detail_citizenIdNo_clear, "field 'idClear'", ImageView.class);
    idClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.clearCitizenIdNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_detail_inviterId, "field 'inviterId' and method 'afterInviterIdChanged'");
    target.inviterId = Utils.castView(view, R.id.activity_register_detail_inviterId, "field 'inviterId'", EditText.class);
    inviterIdView = view;
    inviterIdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
        target.afterInviterIdChanged(Utils.castParam(p1, "afterTextChanged", 0, "afterInviterIdChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(inviterIdWatcher);
    view = Utils.findRequiredView(source, R.id.activity_register_detail_inviterId_clear, "field 'inviterIdClear' and method 'clearInviterId'");
    target.inviterIdClear = Utils.castView(view, R.id.activity_register_detail_inviterId_clear, "field 'inviterIdClear'", ImageView.class);
    inviterIdClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.clearInviterId();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_detail_name, "field 'name' and method 'afterNameChanged'");
    target.name = Utils.castView(view, R.id.activity_register_detail_name, "field 'name'", EditText.class);
    nameView = view;
    nameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
        target.afterNameChanged(Utils.castParam(p1, "afterTextChanged", 0, "afterNameChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(nameWatcher);
    view = Utils.findRequiredView(source, R.id.activity_register_detail_name_clear, "field 'nameClear' and method 'clearName'");
    target.nameClear = Utils.castView(view, R.id.activity_register_detail_name_clear, "field 'nameClear'", ImageView.class);
    nameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.clearName();
      }
    });
    // nextStep is bound only as a method, so no target field is set; the view is still kept so
    // unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.activity_register_detail_nextStep, "method 'nextStep'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.nextStep();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before this.target is nulled, so the target's fields can still be
    // cleared below.
    RegisterDetailActivity target = this.target;
    if (target == null) {
      // A second unbind on the same binding ends here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the target's view fields drops the activity's references to the views bound above.
    target.actionBar = null;
    target.age = null;
    target.ageClear = null;
    target.avatar = null;
    target.citizenIdNo = null;
    target.idClear = null;
    target.inviterId = null;
    target.inviterIdClear = null;
    target.name = null;
    target.nameClear = null;

    ((TextView) ageView).removeTextChangedListener(ageWatcher);
    // The watcher is removed before the reference is nulled; nulling first would leave it attached
    // with no handle left to remove it.
    ageWatcher = null;
    ageView = null;
    ageClearView.setOnClickListener(null);
    ageClearView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    ((TextView) citizenIdNoView).removeTextChangedListener(citizenIdNoWatcher);
    citizenIdNoWatcher = null;
    citizenIdNoView = null;
    idClearView.setOnClickListener(null);
    idClearView = null;
    ((TextView) inviterIdView).removeTextChangedListener(inviterIdWatcher);
    inviterIdWatcher = null;
    inviterIdView = null;
    inviterIdClearView.setOnClickListener(null);
    inviterIdClearView = null;
    ((TextView) nameView).removeTextChangedListener(nameWatcher);
    nameWatcher = null;
    nameView = null;
    nameClearView.setOnClickListener(null);
    nameClearView = null;
    // Nulling the click listener also releases the anonymous listener that captured target.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
