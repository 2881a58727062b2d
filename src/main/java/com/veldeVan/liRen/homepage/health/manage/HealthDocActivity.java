/*
 * Displays one day's stored health record as a read-only screen. On creation it records today's
 * date, asks the server for a record time in seconds, formats it and requests the punch-card
 * record for that date. The action bar's right button lets the user pick an earlier day, which
 * requests that date instead. Each record response reaches accept, which fills the score texts and
 * turns each stored item string into a rating, a checked radio button or a highlighted emotion
 * icon. One Disposable field holds whichever request was started last and is released in
 * onDestroy.
 */
package com.veldeVan.liRen.homepage.health.manage;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.common.pojo.ResponseInfo;
import com.veldeVan.liRen.homepage.health.manage.pojo.PunchCardInfo;
import com.veldeVan.liRen.net.DateUtil;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.veldeVan.liRen.view.ActionBar;
import com.veldeVan.liRen.view.RatingBarPlus;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 健康档案；
 */

public class HealthDocActivity extends BaseActivity implements Consumer<ResponseInfo<PunchCardInfo>> {

    private static final String TAG = "HealthDocActivity";

    @BindView(R.id.activity_health_doc_actionBar)
    ActionBar actionBar;
    @BindViews({R.id.activity_health_manage_breakfast_pos, R.id.activity_health_manage_breakfast_nag})
    RadioButton[] breakfast;
    @BindView(R.id.activity_health_doc_date)
    TextView date;
    @BindView(R.id.activity_health_manage_exercise)
    RatingBarPlus exercise;
    @BindViews({R.id.activity_health_manage_emotion0, R.id.activity_health_manage_emotion1, R.id.activity_health_manage_emotion2, R.id.activity_health_manage_emotion3, R.id.activity_health_manage_emotion4})
    ImageView[] ivEmotions;
    @BindView(R.id.activity_health_doc_clockInScore)
    TextView punchCardScore;
    @BindViews({R.id.activity_health_manage_rest0, R.id.activity_health_manage_rest1, R.id.activity_health_manage_rest2, R.id.activity_health_manage_rest3})
    RadioButton[] rdoRests;
    @BindViews({R.id.activity_health_manage_sleep0, R.id.activity_health_manage_sleep1, R.id.activity_health_manage_sleep2})
    RadioButton[] rdoSleeps;
    @BindView(R.id.activity_health_doc_selfTestScore)
    TextView selfTestScore;
    @BindView(R.id.activity_health_doc_summary)
    TextView summary;
    @BindView(R.id.activity_health_manage_water)
    RatingBarPlus water;
    /**
     * Set first by loadServerDate and then replaced by each loadPunchCard call, so it only ever
     * refers to one request.
     */
    private Disposable subscription;

    /**
     * Drawable ids kept parallel to ivEmotions: entry i is the highlighted or plain icon for
     * emotion view i, so both arrays must keep the same order and length as the bound views.
     */
    private final int[] checkedEmotionIcons = {
            R.mipmap.health_manage_emotion0_checked,
            R.mipmap.health_manage_emotion1_checked,
            R.mipmap.health_manage_emotion2_checked,
            R.mipmap.health_manage_emotion3_checked,
            R.mipmap.health_manage_emotion4_checked
    };
    private final int[] uncheckedEmotionIcons = {
            R.mipmap.health_manage_emotion0_unchecked,
            R.mipmap.health_manage_emotion1_unchecked,
            R.mipmap.health_manage_emotion2_unchecked,
            R.mipmap.health_manage_emotion3_unchecked,
            R.mipmap.health_manage_emotion4_unchecked
    };
    /**
     * Today's date, assigned only in initData and never updated later, so the date picker always
     * opens on today. month holds Calendar.MONTH and is therefore 0-based, the same convention
     * DatePickerDialog uses.
     */
    private int day;
    private int month;
    private int year;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HealthDocActivity.class));
        Log.i(TAG, "start: ");
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_health_doc;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        GregorianCalendar calendar = new GregorianCalendar();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // The first record shown is for the date the server returns, not necessarily for the date
        // stored above.
        loadServerDate();
    }

    @Override
    protected void initView() {
        // Every input is switched off with setEnabled(false) because this screen only displays a
        // stored record; the show methods still set their values from code.
        exercise.setEnabled(false);
        water.setEnabled(false);
        for (RadioButton radioButton : breakfast) {
            radioButton.setEnabled(false);
        }
        for (RadioButton radioButton : rdoRests) {
            radioButton.setEnabled(false);
        }
        for (RadioButton radioButton : rdoSleeps) {
            radioButton.setEnabled(false);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new FinishClickListener());
        actionBar.setRightOnClickListener(new View.OnClickListener() {
            /**
             * 选择日期（不晚于今天），并加载该日期的打卡记录
             */
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(HealthDocActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The record is loaded only while the picker view is still shown, so a
                        // callback that arrives once the dialog's view is off screen loads
                        // nothing.
                        if (view.isShown()) {
                            // month comes straight from the picker and is 0-based, like the month
                            // given when the dialog was created.
                            String date = DateUtil.formatDate(year, month, dayOfMonth);
                            Log.d(TAG, "onDateSet: " + date);
                            loadPunchCard(date);
                        }
                    }
                }, HealthDocActivity.this.year, HealthDocActivity.this.month, HealthDocActivity.this.day);
                datePickerDialog.getDatePicker().setMaxDate(new GregorianCalendar().getTimeInMillis());
                datePickerDialog.setCanceledOnTouchOutside(true);
                datePickerDialog.show();
            }
        });
    }

    private void loadServerDate() {
        subscription = ApiClient
                .healthService()
                .getHealthFileTime(AppPreferences.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .map(new ResponseDataMapper<Long>())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long timestamp) throws Exception {
                        // The server value is treated as seconds and multiplied by 1000L to give
                        // the milliseconds passed to formatDate.
                        String date = DateUtil.formatDate(timestamp * 1000L);
                        Log.d(TAG, "accept: " + date);
                        loadPunchCard(date);
                    }
                }, new ErrorHandler(this, TAG));
    }

    private void loadPunchCard(String date) {
        // Holds only the most recent request: an earlier one still in flight is disposed here, and
        // onDestroy disposes this one.
        ApiClient.dispose(subscription);
        // The record arrives in this activity's accept on ApiClient.mainScheduler, so views are
        // only changed there; errors go to ErrorHandler.
        subscription =
                ApiClient
                        .healthService()
                        .getHealthFile(AppPreferences.getUserId(), date)
                        .subscribeOn(Schedulers.io())
                        .observeOn(ApiClient.mainScheduler)
                        .subscribe(this, new ErrorHandler(this, TAG));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiClient.dispose(subscription);
    }

    /**
     * 计算饮水情况
     */
    private void showWaterScore(PunchCardInfo src) {
        // Integer division runs before the result is widened to double, so the item maps as (item
        // - 2) / 2 rounded toward zero: "8" gives 3.0 and "7" gives 2.0. A non-numeric item makes
        // parseInt throw NumberFormatException out of accept.
        double score = (Integer.parseInt(src.getItem1(), 10) - 2) / 2;
        water.setRatingScore(score);
        Log.d(TAG, "calculateWaterScore: tvScore = " + score);
    }

    /**
     * 计算运动情况
     */
    private void showExerciseScore(PunchCardInfo src) {
        // Same mapping as water, applied to item2: "6" gives 2.0 and "2" gives 0.0.
        double score = (Integer.parseInt(src.getItem2(), 10) - 2) / 2;
        exercise.setRatingScore(score);
        Log.d(TAG, "calculateExerciseScore: tvScore = " + score);
    }

    /**
     * 计算休息情况
     */
    private void showRestScore(PunchCardInfo src) {
        // index = (item - 3) / 3 with integer division: "3" gives 0 and clears every rest button,
        // and "9" gives 2 and checks rdoRests[1]. Only an index from 0 to 4 fits the four buttons.
        int index = (Integer.parseInt(src.getItem3(), 10) - 3) / 3;
        if (index == 0) {
            for (RadioButton radioButton : rdoRests) {
                radioButton.setChecked(false);
            }
        } else {
            rdoRests[index - 1].setChecked(true);
        }
        Log.d(TAG, "calculateRestScore: index = " + index);
    }

    /**
     * 计算情绪情况
     */
    private void showEmotionScore(PunchCardInfo src) {
        // index = (item - 3) / 2: "3" gives 0 and leaves no icon highlighted, "5" gives 1 and
        // highlights the first, and "13" gives 5 and highlights the fifth.
        int index = (Integer.parseInt(src.getItem4(), 10) - 3) / 2;
        // All icons are reset first so that a highlight from a date shown earlier does not remain.
        for (int i = 0; i < ivEmotions.length; i++) {
            ivEmotions[i].setImageResource(uncheckedEmotionIcons[i]);
        }
        if (index != 0) {
            ivEmotions[index - 1].setImageResource(checkedEmotionIcons[index - 1]);
        }
        Log.d(TAG, "calculateEmotionScore: index = " + index);
    }

    /**
     * 计算睡眠情况
     */
    private void showSleepScore(PunchCardInfo src) {
        // index = (item - 5) / 5: "5" gives 0 and clears all sleep buttons, "10" gives 1 and
        // checks the first, and "20" gives 3 and checks the third.
        int index = (Integer.parseInt(src.getItem5(), 10) - 5) / 5;
        if (index == 0) {
            for (RadioButton radioButton : rdoSleeps) {
                radioButton.setChecked(false);
            }
        } else {
            rdoSleeps[index - 1].setChecked(true);
        }
        Log.d(TAG, "calculateSleepScore: index = " + index);
    }


    @Override
    public void accept(ResponseInfo<PunchCardInfo> src) throws Exception {
        // A response with null data only shows its message as a toast, and the views keep whatever
        // they showed before.
        PunchCardInfo info = src.getData();
        if (info == null) {
            showToast(src.getMsg());
        } else {
            Log.d(TAG, "accept() called with: src = [" + info + "]");
            String selfTest = info.getSelfTestScore();
            String breakfastItem = info.getItem0();
            date.setText(DateUtil.formatDate(info.getTimestamp()));
            punchCardScore.setText(info.getPunchCardScore() + "分");
            // A missing self-test score is displayed as 0 points.
            selfTestScore.setText(selfTest == null ? "0分" : selfTest + "分");
            summary.setText(info.getGrade());
            // item0 must be non-null: "20" checks the positive button, "10" checks the negative
            // one, and any other value leaves both unchecked.
            breakfast[0].setChecked(breakfastItem.equals("20"));
            breakfast[1].setChecked(breakfastItem.equals("10"));
            showWaterScore(info);
            showExerciseScore(info);
            showRestScore(info);
            showEmotionScore(info);
            showSleepScore(info);
        }
    }
}
