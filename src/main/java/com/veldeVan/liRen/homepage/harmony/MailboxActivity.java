/*
 * Loads the hospital mail list from ApiClient.mailService() on an io thread and delivers it to
 * this activity's accept() on ApiClient.mainScheduler. accept() hands the list to a MailAdapter
 * and shows the noData label when the list is empty. Pull-to-refresh calls initData again, and the
 * right action-bar button opens EditMailActivity. The adapter is created in initListener, so
 * accept() relies on that having run before a result arrives. The live subscription is kept in
 * request and disposed in onDestroy.
 */
package com.veldeVan.liRen.homepage.harmony;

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
import com.veldeVan.liRen.homepage.harmony.adapter.MailAdapter;
import com.veldeVan.liRen.homepage.harmony.pojo.MailInfo;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.veldeVan.liRen.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

public class MailboxActivity extends BaseActivity implements Consumer<List<MailInfo>>, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MailboxActivity";

    @BindView(2131558522)
    ActionBar actionBar;
    @BindView(R.id.activity_refreshable_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_refreshable_noData)
    TextView noData;
    @BindView(R.id.activity_refreshable_swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private Disposable request;
    private MailAdapter adapter;

    /**
     * Launches the screen from any Context; no extras are put on the Intent, so the activity needs
     * nothing passed in.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MailboxActivity.class);
        context.startActivity(starter);
        Log.i(TAG, "start: ");
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_refreshable;
    }

    @SuppressWarnings("UnusedParameters")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The spinner is turned on before the request and turned off in both accept() and the
        // error consumer, so every finished load, whether empty, full or failed, stops it.
        swipeRefreshLayout.setRefreshing(true);
        // map sits after observeOn, so ResponseDataMapper runs on ApiClient.mainScheduler and
        // turns each response into the List<MailInfo> that accept() receives; this activity itself
        // is the success consumer.
        request = ApiClient.mailService().getHospitalMails()
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .map(new ResponseDataMapper<List<MailInfo>>())
                .subscribe(this, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        swipeRefreshLayout.setRefreshing(false);
                        new ErrorHandler(MailboxActivity.this, TAG).accept(e);
                    }
                });
    }

    @Override
    protected void initView() {
        actionBar.setTitle("院长信箱");
        actionBar.setRightImageResource(R.mipmap.mailbox_add);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initListener() {
        adapter = new MailAdapter(new ArrayList<MailInfo>(), this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new FinishClickListener());
        actionBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditMailActivity.start(MailboxActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiClient.dispose(request);
    }

    @Override
    public void onRefresh() {
        Log.i(TAG, "onRefresh: ");
        // initData does not read its Bundle, so null is passed simply to rerun the same request.
        initData(null);
    }

    @Override
    public void accept(List<MailInfo> mailInfoList) throws Exception {
        Log.d(TAG, "accept: " + mailInfoList);
        swipeRefreshLayout.setRefreshing(false);
        // A null result is replaced with an empty list so the adapter is never given null; for
        // example zero mails shows noData and clears the list, while three mails hides noData and
        // passes all three to the adapter.
        if (mailInfoList == null || mailInfoList.isEmpty()) {
            mailInfoList = new ArrayList<>();
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
        }
        adapter.setData(mailInfoList);      // 更新数据
    }
}
