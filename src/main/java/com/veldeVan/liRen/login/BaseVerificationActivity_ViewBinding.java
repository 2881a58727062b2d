/*
 * Binds the verification layout's views into BaseVerificationActivity's fields and routes four
 * clicks to its handler methods, then undoes both on unbind. unbind may be called only once, and
 * it leaves the activity's view fields null. The class is not final and unbind carries CallSuper,
 * so a subclass binding that overrides unbind has to call this version.
 */
package com.veldeVan.liRen.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

public class BaseVerificationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only until unbind; it is null afterwards, which is how a second unbind is detected.
     */
    private BaseVerificationActivity target;

    /**
     * Each view that received a click listener is kept here, so unbind can detach the listener
     * after the activity's fields are nulled.
     */
    private View phoneNoClearButton;
    private View accountLoginButton;
    private View requestCodeButton;
    private View nextStepButton;

    @UiThread
    public BaseVerificationActivity_ViewBinding(BaseVerificationActivity target) {
        // Roots every lookup at the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseVerificationActivity_ViewBinding(final BaseVerificationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view is not of the given class.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_verification_actionBar, "field 'actionBar'", ActionBar.class);
        target.etInputCode = Utils.findRequiredViewAsType(source, R.id.activity_verification_code, "field 'etInputCode'", EditText.class);
        target.etInputPhoneNo = Utils.findRequiredViewAsType(source, R.id.activity_verification_phoneNumber, "field 'etInputPhoneNo'", EditText.class);

        // Views that are both a field and a click target are looked up once. The view is cast
        // separately for the field and kept untyped for the listener.
        View phoneNoClearView = Utils.findRequiredView(source, R.id.activity_verification_phoneNumber_clear, "field 'phoneNoClear' and method 'clearPhoneNumber'");
        target.phoneNoClear = Utils.castView(phoneNoClearView, R.id.activity_verification_phoneNumber_clear, "field 'phoneNoClear'", ImageView.class);
        phoneNoClearButton = phoneNoClearView;
        // DebouncingOnClickListener ignores a click that comes too soon after another, so one tap
        // runs clearPhoneNumber once.
        phoneNoClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearPhoneNumber();
            }
        });

        target.phoneNoTip = Utils.findRequiredViewAsType(source, R.id.activity_verification_tip, "field 'phoneNoTip'", TextView.class);

        View accountLoginView = Utils.findRequiredView(source, R.id.activity_verification_accountLogin, "field 'tvLoginByPreviousAccount' and method 'accountLogin'");
        target.tvLoginByPreviousAccount = Utils.castView(accountLoginView, R.id.activity_verification_accountLogin, "field 'tvLoginByPreviousAccount'", TextView.class);
        accountLoginButton = accountLoginView;
        accountLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.accountLogin();
            }
        });

        View requestCodeView = Utils.findRequiredView(source, R.id.activity_verification_code_request, "field 'tvRequestCode' and method 'onRequestVerificationCodeClicked'");
        target.tvRequestCode = Utils.castView(requestCodeView, R.id.activity_verification_code_request, "field 'tvRequestCode'", TextView.class);
        requestCodeButton = requestCodeView;
        requestCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRequestVerificationCodeClicked();
            }
        });

        // The next-step button has no field in the activity, so it is stored only here for
        // unbinding.
        View nextStepView = Utils.findRequiredView(source, R.id.activity_verification_nextStep, "method 'onNextStepClicked'");
        nextStepButton = nextStepView;
        nextStepView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextStepClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local before nulling the field lets the steps below still reach
        // the activity.
        BaseVerificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.etInputCode = null;
        target.etInputPhoneNo = null;
        target.phoneNoClear = null;
        target.phoneNoTip = null;
        target.tvLoginByPreviousAccount = null;
        target.tvRequestCode = null;

        phoneNoClearButton.setOnClickListener(null);
        phoneNoClearButton = null;
        accountLoginButton.setOnClickListener(null);
        accountLoginButton = null;
        requestCodeButton.setOnClickListener(null);
        requestCodeButton = null;
        nextStepButton.setOnClickListener(null);
        nextStepButton = null;
    }
}
