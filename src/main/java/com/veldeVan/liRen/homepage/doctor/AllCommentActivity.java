/*
 * Shows every comment on one doctor as a pull-to-refresh list. start() puts the doctor id in the
 * intent, and loadComments() reads it back to request the comments. Results arrive in accept(),
 * which fills the adapter, toggles the empty-state text and stops the spinner. Pull-to-refresh
 * repeats the same request. onDestroy() disposes the pending subscription.
 */
package com.veldeVan.liRen.homepage.doctor;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.homepage.doctor.adapter.DoctorCommentAdapter;
import com.veldeVan.liRen.homepage.doctor.model.DoctorComment;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.veldeVan.liRen.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看医生的所有评论
 */

public class AllCommentActivity extends BaseActivity implements Consumer<List<DoctorComment>>, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "AllCommentActivity";
    /**
     * Key shared by start(), which writes the doctor id, and loadComments(), which reads it.
     */
    private static final String EXTRA_DOCTOR_ID = "DATA_DOCTOR_ID";
    private DoctorCommentAdapter commentAdapter;

    @BindView(R.id.view_action_bar)
    ActionBar actionBar;
    @BindView(R.id.activity_refreshable_list_noData)
    TextView noData;
    @BindView(R.id.activity_refreshable_list_list)
    RecyclerView recyclerView;
    @BindView(R.id.activity_refreshable_list_darwer)
    SwipeRefreshLayout swipeRefreshLayout;
    private Disposable subscription;

    public static void start(Context context, String doctorId) {
        Intent intent = new Intent(context, AllCommentActivity.class);
        intent.putExtra(EXTRA_DOCTOR_ID, doctorId);
        context.startActivity(intent);
        Log.i(TAG, "start: ");
    }


    @Override
    protected int onSetContentView() {
        return R.layout.activity_refreshable_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        loadComments();
    }

    @Override
    protected void initView() {
        actionBar.setTitle("全部评论");
    }

    @Override
    protected void initListener() {
        // Installs the adapter with an empty list. accept() depends on commentAdapter already
        // existing when the first response is delivered.
        commentAdapter = new DoctorCommentAdapter(new ArrayList<DoctorComment>(), this);
        recyclerView.setAdapter(commentAdapter);
    }

    @Override
    protected void initAdapter() {
        // Registers the back button, which finishes the activity, and the pull-to-refresh
        // listener. Without the latter, onRefresh() would never run.
        actionBar.setLeftOnClickListener(new FinishClickListener());
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void loadComments() {
        // accept() below, or the error consumer on a failure, turns the spinner off.
        swipeRefreshLayout.setRefreshing(true);
        // The request runs on the io scheduler and its results are delivered on
        // ApiClient.mainScheduler. ResponseDataMapper turns the service response into the comment
        // list before accept() is called. Each call replaces subscription.
        subscription = ApiClient.doctorService().getDoctorComments(getIntent().getStringExtra(EXTRA_DOCTOR_ID))
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .map(new ResponseDataMapper<List<DoctorComment>>())
                .subscribe(this, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stops the spinner before reporting the failure, so a failed load or
                        // refresh never leaves it spinning.
                        swipeRefreshLayout.setRefreshing(false);
                        new ErrorHandler(AllCommentActivity.this, TAG).accept(throwable);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the latest request so that its callbacks do not touch views after destruction.
        ApiClient.dispose(subscription);
    }

    @Override
    public void accept(List<DoctorComment> comments) throws Exception {
        Log.d(TAG, "accept: " + comments);
        // Null and empty results are handled alike. For example, comments == null becomes a new
        // empty list, so setData never receives null and the "no data" text becomes visible.
        if (comments == null || comments.isEmpty()) {
            comments = new ArrayList<>();
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
        }
        commentAdapter.setData(comments);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Reloads with the same doctor id from the intent.
        loadComments();
    }
}
