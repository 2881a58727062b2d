/*
 * Runs the phone-number step of registration on top of BaseVerificationActivity's input and code
 * flow. requestVerificationCode asks the user service to send a registration code to the typed
 * number. goToNextStep registers that number, stores the returned user id in AppPreferences and
 * opens RegisterDetailActivity. Both requests run on the io scheduler and deliver on
 * ApiClient.mainScheduler, with failures passed to ErrorHandler.
 */
package com.veldeVan.liRen.login;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.login.pojo.VerificationInfo;
import com.veldeVan.liRen.login.util.LoginFlow;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseDataMapper;

public class RegisterNewUserActivity extends BaseVerificationActivity {

    private static final String TAG = "RegisterNewUserActivity";

    public static void start(Context context)
    {
        Intent intent = new Intent(context,RegisterNewUserActivity.class);
        context.startActivity(intent);
        Log.i(TAG, "startRegisterNewUser: ");
    }

    @Override
    protected void initView()
    {
        LoginFlow.addActivity(this);
        phoneNoTip.setVisibility(View.GONE);
        actionBar.setTitle("手机号验证");
    }

    @Override
    protected void goToNextStep()
    {
        // Any earlier registerPhone subscription goes to ApiClient.dispose before a new one is
        // stored, so the field holds only the latest request.
        ApiClient.dispose(nextStepDisposable);
        // ResponseDataMapper turns the response into its data, which the subscriber below receives
        // as the new user's id string.
        nextStepDisposable = ApiClient.userService()
                .registerPhone(etInputPhoneNo.getText())
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .map(new ResponseDataMapper())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String userId) throws Exception {
                        AppPreferences.setUserId(userId);
                        // Runs on the main scheduler, after the id has been saved in
                        // AppPreferences.
                        openActivity(RegisterDetailActivity.class);
                    }
                }, new ErrorHandler(this, TAG));
    }

    @Override
    protected void requestVerificationCode(Consumer<VerificationInfo> callback)
    {
        // The caller's callback receives only successful results; errors go to ErrorHandler tagged
        // with TAG.
        requestCodeDisposable = ApiClient.userService()
                .sendRegisterCode(etInputPhoneNo.getText())
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .map(new ResponseDataMapper())
                .subscribe(callback, new ErrorHandler(this, TAG));
        Log.i(TAG, "onRequestVerificationCode: ");

    }
}
