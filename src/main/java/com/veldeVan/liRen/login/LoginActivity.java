/*
 * Password login screen that also links to password recovery and registration. It adds itself to
 * LoginFlow. A successful login stores the returned user id in AppPreferences and calls
 * LoginFlow.finishAllActivities. The request runs on the io scheduler, is observed on
 * ApiClient.mainScheduler and passes through ResponseDataMapper to a UserInfo; errors go to
 * ErrorHandler. onDestroy releases the pending subscription.
 */
package com.veldeVan.liRen.login;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.base.listener.SimpleTextWatcher;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.login.pojo.UserInfo;
import com.veldeVan.liRen.login.util.LoginFlow;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.veldeVan.liRen.view.ActionBar;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";

    @BindView(R.id.activity_login_actionBar) ActionBar actionBar;
    @BindView(R.id.activity_login_phoneNumber) EditText phoneNumber;
    @BindView(R.id.activity_login_phoneNumber_clear) ImageView phoneNumberClear;
    @BindView(R.id.activity_login_password) EditText password;
    @BindView(R.id.activity_login_password_clear) ImageView passwordClear;

    /**
     * Holds the current login request. It is replaced on each tap of the login button and released
     * in onDestroy.
     */
    private Disposable loginDisposable;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
        Log.i(TAG, "start: ");
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Adds this screen to LoginFlow before any login can succeed and call finishAllActivities.
        LoginFlow.addActivity(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new FinishClickListener());
        // Each clear icon is visible only while its field has text. An empty field hides the icon
        // with INVISIBLE, so the row keeps its size.
        phoneNumber.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0)
                    phoneNumberClear.setVisibility(View.VISIBLE);
                else phoneNumberClear.setVisibility(View.INVISIBLE);
            }
        });
        password.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0)
                    passwordClear.setVisibility(View.VISIBLE);
                else passwordClear.setVisibility(View.INVISIBLE);
            }
        });
    }

    @OnClick(R.id.activity_login_phoneNumber_clear)
    public void clearPhoneNumber() {
        // Clearing the field fires the watcher above, which hides the icon again.
        phoneNumber.setText("");
    }

    @OnClick(R.id.activity_login_password_clear)
    public void clearPassword() {
        password.setText("");
    }

    @OnClick(R.id.activity_login_forgetPassword)
    public void forgetPassword() {
        FindBackAccountActivity.start(this);
    }

    @OnClick(R.id.activity_login_register)
    public void registerNewUser() {
        RegisterNewUserActivity.start(this);
    }

    @OnClick(R.id.activity_login_loginButton)
    public void login() {
        // Disposing the previous login first means a second tap replaces the tracked request
        // instead of adding another.
        ApiClient.dispose(loginDisposable);
        // Both fields are passed as their Editable contents, with no empty or format check before
        // sending.
        loginDisposable = ApiClient.userService().login(phoneNumber.getText(), password.getText())
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .map(new ResponseDataMapper())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // The user id is stored before LoginFlow finishes the screens, so it is
                        // already saved when they close.
                        AppPreferences.setUserId(userInfo.getId());
                        LoginFlow.finishAllActivities();
                    }
                }, new ErrorHandler(this, TAG));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiClient.dispose(loginDisposable);
    }
}
