/*
 * Reuses the password setup screen for a password reset: start puts the user id under the same
 * EXTRA_USER_ID key that SetPasswordActivity.initData reads, and initView only relabels the title,
 * hints and button, so the registerPassword request and its response handling are inherited
 * unchanged.
 */
package com.veldeVan.liRen.login;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.veldeVan.liRen.login.util.LoginFlow;

public class ResetPasswordActivity extends SetPasswordActivity {

    private static final String TAG = "ResetPasswordActivity";

    public static void start(Context context, String userId)
    {
        Intent intent = new Intent(context,ResetPasswordActivity.class);
        intent.putExtra(EXTRA_USER_ID,userId);
        context.startActivity(intent);
        Log.i(TAG, "start: ");
    }

    @Override
    protected void initView()
    {
        // Labels are set after super.initView so they take precedence over anything set there.
        super.initView();
        LoginFlow.addActivity(this);
        actionBar.setTitle("密码重置");
        password.setHint("新密码");
        passwordConfirm.setHint("确认新密码");
        nextStep.setText("确定");
    }
}
