package com.veldeVan.liRen.homepage.harmony;

import a.a.c.c_2;
import a.a.f.g;
import a.a.g.g.e_2;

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
import com.veldeVan.liRen.view.ActionBar;

/**
 * 首页 --> 和谐医院 --> 感谢信
 */

public class ThanksMailActivity extends BaseActivity implements g<ResponseInfo<Void>> {
    private static final String TAG = "ThanksMailActivity";

    @BindView(a = R.id.activity_thanksMail_actionBar)
    ActionBar actionBar;
    @BindView(a = R.id.activity_thanksMail_title)
    EditText title;
    @BindView(a = R.id.activity_thanksMail_content)
    EditText content;
    private c_2 request;

    public static void start(Context context) {
        Intent starter = new Intent(context, ThanksMailActivity.class);
        context.startActivity(starter);
        Log.i(TAG, "start: ");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thanks_mail;
    }

    /**
     * Nothing is loaded up front; all work happens when send is tapped.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        actionBar.setLeftOnClickListener(new FinishClickListener());
    }

    @OnClick(a = R.id.activity_thanksMail_send)
    public void onClick() {
        String tt = title.getText().toString();
        String tc = content.getText().toString();
        // Title is checked before content, so only the first missing field is reported. There is
        // no trim, so whitespace-only text counts as filled.
        if (tt.isEmpty()) {
            showToast("请填写标题");
            return;
        }
        if (tc.isEmpty()) {
            showToast("请填写感谢信内容");
            return;
        }
        // Each tap on send starts a new request. The result arrives in a() below, and errors go to
        // ErrorHandler.
        request = ApiClient.noteService().sendThanksMail(AppPreferences.getUserId(), tt, tc)
                .c(new e_2())
                .a(ApiClient.mainScheduler)
                .b(this, new ErrorHandler(this, TAG));
    }

    @Override
    public void a(ResponseInfo<Void> src) throws Exception {
        showToast(src.getMsg());
        if (src.getStatus() == 10086)
            LoginActivity.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the send request that is currently held.
        ApiClient.dispose(request);
    }
}
