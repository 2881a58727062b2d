/*
 * Shows the countdown to the stored due date, plus the daily text and three tips the server
 * returns for that day count. initData computes the remaining time, and initView turns it into
 * whole days and starts the request. accept fills the views once the response arrives on the main
 * thread. A receiver registered in initListener repeats the request whenever a new day count is
 * broadcast, and onDestroy unregisters it and cancels the last request.
 */
package com.veldeVan.liRen.breed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.base.ui.BaseFragment;
import com.veldeVan.liRen.breed.pojo.DailyInfo;
import com.veldeVan.liRen.breed.pojo.TipInfo;
import com.veldeVan.liRen.breed.view.BreedItemView;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.veldeVan.liRen.view.ActionBarBreed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 待产期人员信息界面
 */

public class DueRecordedFragment extends BaseFragment implements Consumer<DailyInfo> {

    private static final String TAG = "DueRecordedFragment";

    @BindView(R.id.fragment_due_recorded_class)
    BreedItemView classItem;
    @BindView(R.id.fragment_due_recorded_countDown)
    TextView countDown;
    @BindView(R.id.fragment_due_recorded_countDownDescription)
    TextView countDownDescription;
    @BindView(R.id.fragment_due_recorded_edu)
    BreedItemView eduItem;
    @BindView(R.id.fragment_due_recorded_note)
    BreedItemView noteItem;

    private long timeLeftMillis;
    private DayChangeReceiver dayChangeReceiver;
    private Disposable disposable;
    private TipInfo noteTip;
    private TipInfo eduTip;
    private TipInfo classTip;

    @Override
    protected int onInflate() {
        return R.layout.fragment_due_recorded;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This value is negative when the stored due date has already passed.
        timeLeftMillis = AppPreferences.getDueDateMillis() - System.currentTimeMillis();
    }

    @Override
    protected void initView() {
        // toDays truncates toward zero, so 36 hours left shows as 1 day.
        showDaysLeft((int) TimeUnit.MILLISECONDS.toDays(timeLeftMillis));
    }

    @Override
    protected void initAdapter(Context context) {

    }

    @Override
    protected void initListener(Context context) {
        dayChangeReceiver = new DayChangeReceiver();
        // 注册剩余天数变化的广播接收器
        ActionBarBreed.registerReceiver(context, dayChangeReceiver);
    }

    // 点击条目打开对应的提示详情
    @OnClick({R.id.fragment_due_recorded_note, R.id.fragment_due_recorded_edu, R.id.fragment_due_recorded_class})
    @Override
    public void onClick(View v) {
        // Each row id maps to the tip stored by the last accept; other ids are ignored.
        switch (v.getId()) {
            case R.id.fragment_due_recorded_note:
                TipDetailActivity.start(getContext(), noteTip);
                break;
            case R.id.fragment_due_recorded_edu:
                TipDetailActivity.start(getContext(), eduTip);
                break;
            case R.id.fragment_due_recorded_class:
                TipDetailActivity.start(getContext(), classTip);
                break;
            default:
                break;
        }
    }

    private void showDaysLeft(@IntRange(from = 0) int dayLeft) {
        // The count is shown at once, while the description and tips follow when the request
        // completes.
        countDown.setText(dayLeft + "天");
        // The request runs on an IO thread. ResponseDataMapper then turns the response into
        // DailyInfo on the main thread before accept receives it. Failures go to ErrorHandler with
        // this tag instead of accept.
        disposable = ApiClient.gestationService().getGestateDaily(dayLeft)
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .map(new ResponseDataMapper<>())
                .subscribe(this, new ErrorHandler(getActivity(), TAG));
        Log.d(TAG, "onDayLeftChanged: dayLeft = " + dayLeft);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener so broadcasts stop reaching the fragment,
        // and then any request still running is cancelled.
        getContext().unregisterReceiver(dayChangeReceiver);
        ApiClient.dispose(disposable);
    }

    /**
     * Called with each successful response. It stores the three tips before filling the rows, so a
     * later click opens the tip the row shows.
     */
    @Override
    public void accept(DailyInfo dailyInfo) throws Exception {
        String content = dailyInfo.getContent();
        countDownDescription.setText(content);
        Log.d(TAG, "accept: " + content);
        noteTip = dailyInfo.getNoteInfo();
        eduTip = dailyInfo.getEduInfo();
        classTip = dailyInfo.getClassInfo();
        updateItem(noteItem, noteTip);
        updateItem(eduItem, eduTip);
        updateItem(classItem, classTip);
    }

    /**
     * Copies a tip's content and type into its row view.
     */
    private void updateItem(BreedItemView itemView, TipInfo info) {
        itemView.setContent(info.getContent());
        itemView.setType(info.getType());
        Log.d(TAG, "updateWith: " + info);
    }

    class DayChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The day count carried by the intent, read through ActionBarBreed, starts a new
            // request and updates the countdown text.
            showDaysLeft(ActionBarBreed.getDayLeft(intent));
        }
    }
}
