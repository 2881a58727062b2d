/*
 * Password-recovery version of the verification screen. The code request goes to
 * requestPasswordReset. After a successful local code check, findId looks up the phone number, and
 * the returned id opens ResetPasswordActivity. Both requests run on the io scheduler, deliver on
 * ApiClient.mainScheduler and send errors to ErrorHandler.
 */
package com.veldeVan.liRen.login;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.login.pojo.VerificationInfo;
import com.veldeVan.liRen.login.util.LoginFlow;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseDataMapper;

public class FindBackAccountActivity extends BaseVerificationActivity {
    private static final String TAG = "FindBackAccountActivity";

    public static void start(Context context) {
        context.startActivity(new Intent(context, FindBackAccountActivity.class));
        Log.i(TAG, "startFindBackAccount: ");
    }

    @Override
    protected void initView() {
        LoginFlow.addActivity(this);
        // Hides the previous-account login link on this screen.
        tvLoginByPreviousAccount.setVisibility(View.INVISIBLE);
        actionBar.setTitle("忘记密码");
    }

    @Override
    protected void goToNextStep() {
        // Disposes any earlier lookup first, so nextStepDisposable refers to the latest one.
        ApiClient.dispose(nextStepDisposable);
        nextStepDisposable = ApiClient.userService().findId(etInputPhoneNo.getText())
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler).map(new ResponseDataMapper())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String id) throws Exception {
                        ResetPasswordActivity.start(FindBackAccountActivity.this, id);
                    }
                }, new ErrorHandler(this, TAG));
    }

    @Override
    public void requestVerificationCode(Consumer<VerificationInfo> consumer) {
        // The consumer passed in by the base class receives the mapped VerificationInfo and stores
        // it for the next-step check.
        requestCodeDisposable = ApiClient.userService().requestPasswordReset(etInputPhoneNo.getText())
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler).map(new ResponseDataMapper())
                .subscribe(consumer, new ErrorHandler(this, TAG));
        Log.i(TAG, "onRequestVerificationCode: ");
    }
}
