/*
 * Shows a screen of visit notices loaded from the notice service. initData subscribes to getNotes
 * on the io scheduler, unwraps the response through ResponseDataMapper and hands the list to
 * accept (this activity itself), while errors go to ErrorHandler. accept builds one item view per
 * notice in the container. The subscription is kept so onDestroy can release it.
 */
package com.veldeVan.liRen.homepage.hospital.summary;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.homepage.hospital.summary.adapter.NoticeAdapter;
import com.veldeVan.liRen.homepage.hospital.summary.pojo.NoticeInfo;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.veldeVan.liRen.view.ActionBar;

import java.util.List;

public class NoticeActivity extends BaseActivity implements Consumer<List<NoticeInfo>> {

    private static final String TAG = "NoticeActivity";

    @BindView(R.id.activity_notice_actionBar)
    ActionBar actionBar;
    @BindView(R.id.activity_notice_container)
    LinearLayout container;
    @BindView(R.id.activity_notice_tip)
    TextView tip;

    /**
     * Held only so onDestroy can pass it to ApiClient.dispose; it is null until initData
     * subscribes.
     */
    protected Disposable disposable;

    @Override
    protected int onSetContentView() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // map comes after observeOn, so both the unwrapping and accept run on
        // ApiClient.mainScheduler.
        disposable = ApiClient.noticeService()
                .getNotes().subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .map(new ResponseDataMapper())
                .subscribe(this, new ErrorHandler(this, TAG));
    }

    @Override
    protected void initView() {
        tip.setVisibility(View.VISIBLE);
        actionBar.setTitle("就诊须知");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new BaseActivity.FinishClickListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiClient.dispose(disposable);
    }

    @Override
    public void accept(List<NoticeInfo> notices) throws Exception {
        Log.d(TAG, "accept: " + notices);
        LayoutInflater inflater = getLayoutInflater();
        // Each notice gets the same icon resource before its view is built; an empty list adds
        // nothing to the container.
        for (NoticeInfo notice : notices) {
            notice.setIconRes(R.mipmap.item_hospital_notice);
            addNoticeView(inflater, notice);
        }
    }

    @SuppressLint("InflateParams")
    protected void addNoticeView(LayoutInflater inflater, NoticeInfo notice) {
        // Inflating with a null parent means the layout_ attributes on the item's root are
        // ignored; addView then gives it the container's default layout params.
        View itemView = inflater.inflate(R.layout.item_notice, null, false);
        // The holder is only used to fill this view once and is not kept.
        new NoticeAdapter.Holder(itemView).updateWith(notice, this, true);
        container.addView(itemView);
    }

}
