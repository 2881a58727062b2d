/*
 * Binds LoginActivity's five view fields and five click targets from the login layout, and undoes
 * both on unbind. The two clear icons are both fields and click targets; forget-password, register
 * and login are click targets only. Every lookup is required, so a missing id or a view of the
 * wrong class stops binding with the quoted description.
 */
package com.veldeVan.liRen.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; a second unbind throws.
     */
    private LoginActivity target;

    /**
     * Views that received click listeners, kept so unbind can detach them.
     */
    private View passwordClearButton;
    private View phoneNumberClearButton;
    private View forgetPasswordButton;
    private View registerButton;
    private View loginButton;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the decor view as the lookup root, which requires the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_login_actionBar, "field 'actionBar'", ActionBar.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.activity_login_password, "field 'password'", EditText.class);

        // Looked up untyped for the listener and cast to ImageView for the field, so one lookup
        // serves both.
        View passwordClearView = Utils.findRequiredView(source, R.id.activity_login_password_clear, "field 'passwordClear' and method 'clearPassword'");
        target.passwordClear = Utils.castView(passwordClearView, R.id.activity_login_password_clear, "field 'passwordClear'", ImageView.class);
        passwordClearButton = passwordClearView;
        // DebouncingOnClickListener ignores a click that comes too soon after another, so one tap
        // runs clearPassword once.
        passwordClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearPassword();
            }
        });

        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_login_phoneNumber, "field 'phoneNumber'", EditText.class);

        View phoneNumberClearView = Utils.findRequiredView(source, R.id.activity_login_phoneNumber_clear, "field 'phoneNumberClear' and method 'clearPhoneNumber'");
        target.phoneNumberClear = Utils.castView(phoneNumberClearView, R.id.activity_login_phoneNumber_clear, "field 'phoneNumberClear'", ImageView.class);
        phoneNumberClearButton = phoneNumberClearView;
        phoneNumberClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearPhoneNumber();
            }
        });

        // The forget-password, register and login buttons have no activity field and are stored
        // only here.
        View forgetPasswordView = Utils.findRequiredView(source, R.id.activity_login_forgetPassword, "method 'forgetPassword'");
        forgetPasswordButton = forgetPasswordView;
        forgetPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forgetPassword();
            }
        });

        View registerView = Utils.findRequiredView(source, R.id.activity_login_register, "method 'registerNewUser'");
        registerButton = registerView;
        registerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.registerNewUser();
            }
        });

        // Routes taps to login, which disposes any earlier request before sending a new one.
        View loginView = Utils.findRequiredView(source, R.id.activity_login_loginButton, "method 'login'");
        loginButton = loginView;
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.login();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the field is nulled, so the view fields below can still be
        // cleared.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.password = null;
        target.passwordClear = null;
        target.phoneNumber = null;
        target.phoneNumberClear = null;

        // Detaching the listeners drops the references to the activity that the anonymous listener
        // classes captured.
        passwordClearButton.setOnClickListener(null);
        passwordClearButton = null;
        phoneNumberClearButton.setOnClickListener(null);
        phoneNumberClearButton = null;
        forgetPasswordButton.setOnClickListener(null);
        forgetPasswordButton = null;
        registerButton.setOnClickListener(null);
        registerButton = null;
        loginButton.setOnClickListener(null);
        loginButton = null;
    }
}
