/*
 * Shared phone-verification screen: the user requests a code, waits out a 60-second countdown on
 * the request button, then submits phone number and code. Subclasses supply the code request and
 * the action taken after a match. This class stores the received VerificationInfo in
 * AppPreferences and compares the typed values against it on the device. The countdown runs on a
 * Handler that calls handleMessage once a second, and onDestroy removes those pending messages and
 * releases both request subscriptions.
 */
package com.veldeVan.liRen.login;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.base.listener.SimpleTextWatcher;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.login.pojo.VerificationInfo;
import com.veldeVan.liRen.login.util.LoginFlow;
import com.veldeVan.liRen.view.ActionBar;

public abstract class BaseVerificationActivity extends BaseActivity
        implements Handler.Callback {
    private static final String TAG = "BaseVerificationAct";
    private static final int COUNTDOWN_SECONDS = 60;
    private static final int countdownMessage = 0;

    @BindView(R.id.activity_verification_actionBar) ActionBar actionBar;
    @BindView(R.id.activity_verification_code) EditText etInputCode;
    @BindView(R.id.activity_verification_phoneNumber) EditText etInputPhoneNo;
    @BindView(R.id.activity_verification_phoneNumber_clear) ImageView phoneNoClear;
    @BindView(R.id.activity_verification_tip) TextView phoneNoTip;
    @BindView(R.id.activity_verification_accountLogin) TextView tvLoginByPreviousAccount;
    @BindView(R.id.activity_verification_code_request) TextView tvRequestCode;

    /**
     * Seconds left in the current countdown. It is reset to COUNTDOWN_SECONDS in initData and
     * again when a countdown finishes, so the next run starts full.
     */
    private int remainingSeconds;
    protected Handler handler;
    protected Disposable nextStepDisposable;
    protected Disposable requestCodeDisposable;

    @Override
    protected int onSetContentView() {
        return R.layout.activity_verification;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        LoginFlow.addActivity(this);
        remainingSeconds = COUNTDOWN_SECONDS;
        handler = new Handler(this);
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
        etInputPhoneNo.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the phone field has text. INVISIBLE rather than
                // GONE keeps the icon's space in the layout.
                if (s.length()>0)
                    phoneNoClear.setVisibility(View.VISIBLE);
                else phoneNoClear.setVisibility(View.INVISIBLE);
            }
        });

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case countdownMessage:
                // Each message shows the current count, decrements it and posts the next message
                // one second later. Starting from 60, the label reads 60 down to 1. The message
                // after 1 finds 0, re-enables the button, restores its label and background, and
                // resets the count.
                if (remainingSeconds > 0) {
                    tvRequestCode.setText(remainingSeconds + "秒");
                    --remainingSeconds;
                    handler.sendEmptyMessageDelayed(countdownMessage, 1000);
                } else {
                    tvRequestCode.setEnabled(true);
                    tvRequestCode.setText("获取验证码");
                    tvRequestCode.setBackgroundResource(R.drawable.bg_fill_primary);
                    remainingSeconds = COUNTDOWN_SECONDS;
                }
        }
        // Returns true for every message, so the Handler treats each one as handled here.
        return true;
    }

    @OnClick(R.id.activity_verification_phoneNumber_clear)
    public void clearPhoneNumber() {
        etInputPhoneNo.setText("");
        Log.i(TAG, "clearPhoneNumber: ");

    }

    protected void startCountdown() {
        tvRequestCode.setEnabled(false);
        tvRequestCode.setBackgroundResource(R.drawable.bg_fill_gary);
        // The first countdown message is sent at once, so the label switches to the seconds count
        // immediately. The button stays disabled until handleMessage reaches zero.
        handler.sendEmptyMessage(countdownMessage);
    }

    @OnClick(R.id.activity_verification_accountLogin)
    public void accountLogin() {
        LoginActivity.start(this);
    }

    @OnClick(R.id.activity_verification_nextStep)
    protected void onNextStepClicked() {
        VerificationInfo verification = AppPreferences.getVerification();
        // Both fields must exactly equal the last stored VerificationInfo, with no trimming, so a
        // trailing space in either field fails the check.
        if (etInputPhoneNo.getText().toString().equals(verification.getPhoneNumber())
            && etInputCode.getText().toString().equals(verification.getVerificationCode())) {
            goToNextStep();
        } else {
            showToast(R.string.toast_verification_code_error);
            Log.d(TAG, "onNextStepClicked: verification failed");
        }
    }

    protected abstract void goToNextStep();

    @OnClick(R.id.activity_verification_code_request)
    protected void onRequestVerificationCodeClicked() {
        // The countdown starts before the request is sent, so the button is locked even if the
        // request later fails.
        startCountdown();
        requestVerificationCode(new Consumer<VerificationInfo>() {
            @Override
            public void accept(VerificationInfo verificationInfo) throws Exception {
                AppPreferences.setVerification(verificationInfo);
                Log.d(TAG, "accept: verification info received");
            }
        });
    }

    protected abstract void requestVerificationCode(Consumer<VerificationInfo> consumer);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all handler messages stops the countdown from touching views after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        ApiClient.dispose(requestCodeDisposable);
        ApiClient.dispose(nextStepDisposable);
    }
}
