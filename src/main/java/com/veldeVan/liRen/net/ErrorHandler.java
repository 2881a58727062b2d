/*
 * Serves as an RxJava error consumer that turns a failure into a short toast and an error log
 * entry; an authentication failure also opens the login screen.
 */
package com.veldeVan.liRen.net;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.common.exception.AuthException;
import com.veldeVan.liRen.common.exception.ServerErrorException;
import com.veldeVan.liRen.login.LoginActivity;

public class ErrorHandler implements Consumer<Throwable> {

    private Activity activity;
    private Context context;
    private String tag;

    public ErrorHandler(@NonNull Activity activity, String tag) {
        this.activity = activity;
        // The application context is used for toasts, while the activity is kept to start
        // LoginActivity.
        this.context = activity.getApplicationContext();
        // The log tag is the caller's tag with TC appended.
        this.tag = tag + "TC";
    }

    @Override
    public void accept(Throwable err) {
        if (err instanceof ServerErrorException) {
            Toast.makeText(context, err.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (err instanceof AuthException) {
            Toast.makeText(context, err.getMessage(), Toast.LENGTH_SHORT).show();
            LoginActivity.start(activity);
        } else {
            // Any other error shows the generic network error text instead of its own message.
            Toast.makeText(context, R.string.toast_network_error, Toast.LENGTH_SHORT).show();
        }
        Log.e(tag, "accept: ", err);
    }
}
