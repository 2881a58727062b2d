/*
 * Collects a password and its confirmation for a user id passed in the launch intent and submits
 * them with registerPassword. initData reads the id, and initAdapter attaches watchers that show
 * each clear icon only while its field has text. nextStep sends the request on the io scheduler
 * with results on ApiClient.mainScheduler. The activity itself receives the response in accept,
 * which on success saves the id and closes the login flow, and otherwise shows the server message.
 * The disposable field is shared by nextStep and onDestroy.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.base.listener.SimpleTextWatcher;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.common.pojo.ResponseInfo;
import com.veldeVan.liRen.login.util.LoginFlow;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseCode;
import com.veldeVan.liRen.view.ActionBar;

/**
 * Password setup screen. It is its own success consumer for the registerPassword request, see accept.
 */
public class SetPasswordActivity extends BaseActivity implements Consumer<ResponseInfo<Void>> {

    private static final String TAG = "SetPasswordActivity";

    @BindView(R.id.activity_setup_password_actionBar)
    ActionBar actionBar;
    @BindView(R.id.activity_setup_password_pwd)
    EditText password;
    @BindView(R.id.activity_setup_password_pwdConfirm)
    EditText passwordConfirm;
    @BindView(R.id.activity_setup_password_nextStep)
    Button nextStep;
    @BindView(R.id.activity_setup_password_pwd_clear)
    ImageView passwordClear;
    @BindView(R.id.activity_setup_password_pwdConfirm_clear)
    ImageView passwordConfirmClear;

    /**
     * Extra key for the user id, shared with ResetPasswordActivity.start so both
     * screens read it in initData.
     */
    protected static final String EXTRA_USER_ID = "DATA_USER_ID";

    /**
     * Holds the latest registerPassword subscription; each nextStep call disposes the previous one
     * before replacing it.
     */
    private Disposable disposable;
    /**
     * Read from EXTRA_USER_ID in initData, sent along with both passwords and, on success, saved
     * with AppPreferences.setUserId.
     */
    private String userId;

    public static void start(Context context, String userId)
    {
        Intent intent = new Intent(context,SetPasswordActivity.class);
        intent.putExtra(EXTRA_USER_ID,userId);
        context.startActivity(intent);
        Log.i(TAG, "start: ");
    }

    @Override
    protected int onSetContentView()
    {
        return R.layout.activity_setup_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // Null if the activity was started without the extra; the value is passed to registerPassword
        // and stored as is.
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        LoginFlow.addActivity(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initAdapter()
    {
        actionBar.setLeftOnClickListener(new FinishClickListener());
        // Both watchers are attached in initAdapter; initListener is left empty.
        password.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                // Hidden icons use INVISIBLE rather than GONE, so they keep their space and the
                // row does not shift as text comes and goes.
                if(s.length() > 0)
                {
                    passwordClear.setVisibility(View.VISIBLE);
                }
                else
                {
                    passwordClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        passwordConfirm.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                if(s.length() > 0)
                {
                    passwordConfirmClear.setVisibility(View.VISIBLE);
                }
                else
                {
                    passwordConfirmClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.activity_setup_password_pwd_clear)
    public void clearPassword()
    {
        // Setting empty text fires the watcher above with length 0, which hides passwordClear.
        password.setText("");
    }

    @OnClick(R.id.activity_setup_password_pwdConfirm_clear)
    public void clearPasswordConfirm()
    {
        passwordConfirm.setText("");
    }

    @OnClick(R.id.activity_setup_password_nextStep)
    public void nextStep()
    {
        ApiClient.dispose(disposable);
        // Unlike the phone step, no ResponseDataMapper is applied, so the raw ResponseInfo goes to
        // accept, which checks the status itself; passing this as the consumer means accept runs
        // on the main scheduler.
        disposable = ApiClient.userService()
                .registerPassword(userId, password.getText(), passwordConfirm.getText())
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .subscribe(this, new ErrorHandler(this, TAG));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Hands the registerPassword subscription to ApiClient.dispose when the screen is destroyed.
        ApiClient.dispose(disposable);
    }

    @Override
    public void accept(ResponseInfo<Void> response) throws Exception
    {
        // Any status other than ResponseCode.SUCCESS shows the server's message and leaves the
        // screen open for another try.
        if (response.getStatus() == ResponseCode.SUCCESS)
        {
            // The user id is stored before LoginFlow.finishAllActivities is called.
            AppPreferences.setUserId(userId);
            LoginFlow.finishAllActivities();
        }
        else
        {
            showToast(response.getMsg());
        }
    }
}
