/*
 * Lets a user compose a thanks letter: onClick checks that the title and content are non-empty,
 * then sends them with AppPreferences.getUserId() through ApiClient.mailService(). The reply
 * toasts the server message and opens login when the status is LOGIN_REQUIRED. The form stays open
 * in either case.
 */
package com.veldeVan.liRen.homepage.harmony;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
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

/**
 * 首页 --> 和谐医院 --> 感谢信
 */

public class ThanksMailActivity extends BaseActivity implements Consumer<ResponseInfo<Void>> {
    private static final String TAG = "ThanksMailActivity";

    @BindView(R.id.activity_thanksMail_actionBar)
    ActionBar actionBar;
    @BindView(R.id.activity_thanksMail_title)
    EditText title;
    @BindView(R.id.activity_thanksMail_content)
    EditText content;
    private Disposable request;

    public static void start(Context context) {
        Intent starter = new Intent(context, ThanksMailActivity.class);
        context.startActivity(starter);
        Log.i(TAG, "start: ");
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_thanks_mail;
    }

    /**
     * Nothing is fetched when the screen opens; the only network call is the send in onClick.
     */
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

    @OnClick(R.id.activity_thanksMail_send)
    public void onClick() {
        String titleText = title.getText().toString();
        String contentText = content.getText().toString();
        // The title is checked before the content, so with both empty only the title toast
        // appears; a single character in a field is enough to pass its check.
        if (titleText.isEmpty()) {
            showToast("请填写标题");
            return;
        }
        if (contentText.isEmpty()) {
            showToast("请填写感谢信内容");
            return;
        }
        // A tap on send starts a request unless one is still in flight. The result arrives in
        // accept() below, and errors go to ErrorHandler.
        if (request != null && !request.isDisposed()) {
            return;
        }
        // The user id is read at send time without a login check here; a LOGIN_REQUIRED reply is
        // how this screen learns that the user must sign in.
        request = ApiClient.mailService().sendThanksMail(AppPreferences.getUserId(), titleText, contentText)
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .subscribe(this, new ErrorHandler(this, TAG));
    }

    @Override
    public void accept(ResponseInfo<Void> src) throws Exception {
        // The message is shown for every status, success included, and the entered text is left in
        // place.
        showToast(src.getMsg());
        if (src.getStatus() == ResponseCode.LOGIN_REQUIRED)
            LoginActivity.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops accept() from running on a destroyed activity if a send is still
        // pending.
        ApiClient.dispose(request);
    }
}
