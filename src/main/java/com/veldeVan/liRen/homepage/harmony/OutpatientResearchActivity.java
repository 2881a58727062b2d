/*
 * Shows the outpatient satisfaction survey: initData fetches the question list, and accept()
 * builds the RecyclerView with a ResearchAdapter that shares the params map. onSubmitClicked posts
 * params with the user id once every question has a non-blank answer. The cover image doubles as a
 * status view: it shows a loading GIF at start and a failure image on error, and a tap on it
 * retries the fetch, while a successful load hides it. request and submitRequest are independent
 * subscriptions, both disposed in onDestroy.
 */
package com.veldeVan.liRen.homepage.harmony;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.common.pojo.ResponseInfo;
import com.veldeVan.liRen.homepage.harmony.adapter.ResearchAdapter;
import com.veldeVan.liRen.homepage.harmony.pojo.ResearchInfo;
import com.veldeVan.liRen.login.LoginActivity;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseCode;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.veldeVan.liRen.view.ActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Receives the loaded survey items through accept() below; answers are gathered into params and
 * sent in onSubmitClicked.
 */
public class OutpatientResearchActivity extends BaseActivity implements Consumer<ArrayList<ResearchInfo>> {
    private static final String TAG = "OutpatientService";

    @BindView(2131558522)
    ActionBar actionBar;
    @BindView(R.id.activity_research_cover)
    ImageView cover;
    @BindView(R.id.activity_research_recyclerView)
    RecyclerView recyclerView;
    private Disposable request, submitRequest;   // 获取调查  提交调查
    /**
     * Passed to ResearchAdapter in accept() and read only at submit, where its size must equal
     * itemCount and no value may be blank.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Stays 0 until a load succeeds, so before then a submit tap that gets past the login check
     * ends in the fill-everything toast.
     */
    private int itemCount;                      // 调查 事项数量

    public static void start(Context context) {
        Intent starter = new Intent(context, OutpatientResearchActivity.class);
        context.startActivity(starter);
        Log.i(TAG, "start: ");
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_research;
    }

    @SuppressWarnings("UnusedParameters")
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Any earlier fetch is disposed first, so repeated cover taps leave only the newest
        // request able to reach accept().
        ApiClient.dispose(request);
        request = ApiClient.mailService().getOutpatientSatisfactionQuestions().subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .map(new ResponseDataMapper<ArrayList<ResearchInfo>>())
                .subscribe(this, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // After the error is reported, the cover shows a failure image and stays
                        // visible, which keeps it tappable so onCoverClicked can retry.
                        new ErrorHandler(OutpatientResearchActivity.this, TAG).accept(throwable);
                        Glide.with(OutpatientResearchActivity.this)
                                .load(R.mipmap.loading_failed)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(cover);
                    }
                });
    }

    @Override
    protected void initView() {
        actionBar.setTitle("门诊病人满意度调查");
        // The loading GIF stays on the cover until accept() clears it or the error path replaces
        // it.
        Glide.with(this)
                .load(R.mipmap.loading)
                .asGif()
                .into(cover);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new FinishClickListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiClient.dispose(request);
        ApiClient.dispose(submitRequest);
    }

    @OnClick(R.id.activity_research_submit)
    public void onSubmitClicked() {
        // Logged-out users are sent to login before any other check, and nothing in params is
        // cleared on the way.
        if (!AppPreferences.isLoggedIn()) {
            LoginActivity.start(this);
            return;
        }
        // 检查是否填写的所有调查内容
        if (itemCount > 0 && params.size() == itemCount) {
            // Example: with itemCount 3, two answers fail the size test and show the fill-all
            // toast; three answers where one is "  " pass the size test but stop here, since trim
            // leaves that one empty.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue().trim().isEmpty()) {
                    showToast("内容不能为空");
                    return;
                }
            }
            // 提交中的调查不再重复提交
            if (submitRequest != null && !submitRequest.isDisposed()) {
                return;
            }
            // Only a body status of ResponseCode.SUCCESS opens the dialog, any other status shows
            // the server's msg as a toast, and thrown errors go to ErrorHandler.
            submitRequest = ApiClient.mailService().submitOutpatientSatisfaction(AppPreferences.getUserId(), params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(ApiClient.mainScheduler)
                    .subscribe(new Consumer<ResponseInfo<Void>>() {
                        @Override
                        public void accept(ResponseInfo<Void> src) throws Exception {
                            Log.d(TAG, "accept() called with: src = [" + src + "]");
                            // 提交成功 的 弹出对话框
                            if (src.getStatus() == ResponseCode.SUCCESS) {
                                View view = View.inflate(OutpatientResearchActivity.this, R.layout.dialog_research, null);
                                // The dialog is cancelable, so Back just closes it and leaves the
                                // survey open; only its OK button also finishes the activity.
                                final AlertDialog dialog = new AlertDialog.Builder(OutpatientResearchActivity.this, R.style.RoundCornerDialog)
                                        .setCancelable(true)
                                        .setView(view)
                                        .create();
                                view.findViewById(R.id.dialog_research_ok).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                                dialog.show();
                            } else {
                                showToast(src.getMsg());
                            }
                        }
                    }, new ErrorHandler(this, TAG));
        } else
            showToast("请填写全部调查内容");
    }

    @OnClick(R.id.activity_research_cover)
    public void onCoverClicked() {
        Log.i(TAG, "onCoverClicked: ");
        initData(null);
    }

    @Override
    public void accept(ArrayList<ResearchInfo> src) throws Exception {
        // The layout manager and adapter are set up here rather than in initListener, so each
        // successful load builds a fresh ResearchAdapter on the same params map.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new ResearchAdapter(src, params));
        // Example: a list of 5 questions sets itemCount to 5; an empty list sets 0, after which
        // submit never passes the completeness check.
        itemCount = src.size();     // 调查 事项数量

        // Clearing the drawable drops the loading GIF before the cover is hidden.
        cover.setImageDrawable(null);
        cover.setVisibility(View.GONE);
    }
}
