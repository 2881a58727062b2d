/*
 * Lets the user type a letter and send it to the server as hospital feedback under the stored user
 * id. The send button trims the text and refuses blank input with a toast. Otherwise it posts the
 * body on an IO thread and hands the reply back on the main scheduler to accept, which shows the
 * server message and opens login when the status asks for it. Failures go to ErrorHandler, and the
 * request is held in subscription so onDestroy can dispose it.
 */
package com.veldeVan.liRen.homepage.harmony;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.common.pojo.ResponseInfo;
import com.veldeVan.liRen.login.LoginActivity;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseCode;
import com.veldeVan.liRen.view.ActionBar;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class EditMailActivity extends BaseActivity implements Consumer<ResponseInfo<Void>> {

    private static final String TAG = "EditMailActivity";

    @BindView(R.id.activity_editMail_actionBar) ActionBar actionBar;
    @BindView(R.id.activity_editMail_description) EditText content;
    /**
     * Holds the most recent send request so onDestroy can dispose it; each tap on send replaces
     * the reference.
     */
    private Disposable subscription;

    public static void start(Context context) {
        Intent intent = new Intent(context, EditMailActivity.class);
        context.startActivity(intent);
        Log.i(TAG, "start: ");
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_edit_mail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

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
    }

    @OnClick(R.id.activity_editMail_send)
    public void onClick() {
        // Trimming makes input of only spaces or line breaks count as empty, e.g. "  " becomes ""
        // and shows the toast instead of sending.
        String body = content.getText().toString().trim();
        if (body.isEmpty()) {
            showToast("请输入信内容");
        } else {
            subscription = ApiClient.mailService().writeHospitalFeedback(AppPreferences.getUserId(), body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(ApiClient.mainScheduler)
                    .subscribe(this, new ErrorHandler(this, TAG));
        }
    }

    @Override
    public void accept(ResponseInfo<Void> voidResponseInfo) throws Exception {
        // The server message is shown for every reply, success or not, before the login check
        // runs.
        showToast(voidResponseInfo.getMsg());
        // 10086: the user is not logged in
        if (voidResponseInfo.getStatus() == ResponseCode.LOGIN_REQUIRED) {
            LoginActivity.start(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops a reply from reaching accept after the screen is gone.
        ApiClient.dispose(subscription);
    }
}
