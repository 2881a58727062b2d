/*
 * Lets the user record today's habits and submit them as a punch card. The screen starts with the
 * positive breakfast button checked. Water and exercise come from rating bars, rest and sleep from
 * radio buttons, and emotion from the icon tapped last, which EmotionClickListener stores in
 * selectedEmotion. Tapping the punch-card button turns each input into an int and submits them,
 * and accept handles the reply: success shows the returned record in a PunchCardDialog, a
 * self-test status opens a prompt that can load the test list and open SelfTestActivity, and a
 * login status opens LoginActivity. Both request Disposables are released in onDestroy.
 */
package com.veldeVan.liRen.homepage.health.manage;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.common.pojo.ResponseInfo;
import com.veldeVan.liRen.homepage.health.manage.pojo.PunchCardInfo;
import com.veldeVan.liRen.homepage.health.manage.pojo.SelfTestInfo;
import com.veldeVan.liRen.homepage.health.manage.view.PunchCardDialog;
import com.veldeVan.liRen.login.LoginActivity;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseCode;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.veldeVan.liRen.view.ActionBar;
import com.veldeVan.liRen.view.RatingBarPlus;

import java.util.ArrayList;

/**
 * 健康打卡页面
 */

public class HealthManageActivity extends BaseActivity implements Consumer<ResponseInfo<PunchCardInfo>> {

    private static final String TAG = "HealthManageActivity";

    @BindView(R.id.activity_health_manage_actionBar)
    ActionBar actionBar;
    /**
     * Only the positive breakfast button is bound, so its checked state alone decides the
     * breakfast value.
     */
    @BindView(R.id.activity_health_manage_breakfast_pos)
    RadioButton breakfast;
    @BindView(R.id.activity_health_manage_exercise)
    RatingBarPlus ratExercise;
    @BindViews({R.id.activity_health_manage_emotion0, R.id.activity_health_manage_emotion1, R.id.activity_health_manage_emotion2, R.id.activity_health_manage_emotion3, R.id.activity_health_manage_emotion4})
    ImageView[] ivEmotions;
    @BindView(R.id.activity_health_manage_water)
    RatingBarPlus ratWater;
    @BindViews({R.id.activity_health_manage_rest0, R.id.activity_health_manage_rest1, R.id.activity_health_manage_rest2, R.id.activity_health_manage_rest3})
    RadioButton[] rdoRests;
    @BindViews({R.id.activity_health_manage_sleep0, R.id.activity_health_manage_sleep1, R.id.activity_health_manage_sleep2})
    RadioButton[] rdoSleeps;

    /**
     * Besides holding the request, a non-null value that is not yet disposed marks a submission
     * still in flight.
     */
    private Disposable punchCardSubscription;
    private Disposable selfTestSubscription;
    /**
     * Stays 0 until an emotion icon is tapped, then holds 1 to 5; it is not reset after a
     * submission.
     */
    private int selectedEmotion;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HealthManageActivity.class));
        Log.i(TAG, "start: ");
    }

    public static void startAndClearTop(Context context) {
        Intent intent = new Intent(context, HealthManageActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if this activity already runs in the task, the activities
        // above it are closed rather than another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        Log.i(TAG, "startAndClearTop: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both requests are disposed so that no reply reaches this activity after it is destroyed.
        ApiClient.dispose(punchCardSubscription);
        ApiClient.dispose(selfTestSubscription);
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_health_manage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        breakfast.setChecked(true);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new FinishClickListener());
        actionBar.setRightOnClickListener(new View.OnClickListener() {
            /**
             * 未登录时前往登录界面，否则前往健康档案界面；
             */
            @Override
            public void onClick(View view) {
                if (!AppPreferences.isLoggedIn()) {
                    LoginActivity.start(HealthManageActivity.this);
                } else {
                    HealthDocActivity.start(HealthManageActivity.this);
                }
            }
        });
        //【每个表情的（点击）选择事件】
        for (int i = 0; i < ivEmotions.length; i++) {
            // Each listener keeps its own index, so a tap on icon i records emotion i + 1.
            ivEmotions[i].setOnClickListener(new EmotionClickListener(i));
        }
    }

    @OnClick(R.id.activity_health_manage_clockIn)
    void onPunchCardClicked() {
        // Breakfast is sent as 2 when the positive button is checked and 1 otherwise. initView
        // checks that button, so 2 is sent unless the user changes it.
        int breakfastItem = breakfast.isChecked() ? 2 : 1;
        // The casts drop any fraction of the rating score; for example, 3.5 is sent as 3.
        int waterItem = (int) ratWater.getRatingScore();
        int exerciseItem = (int) ratExercise.getRatingScore();
        int restItem= 0;
        // restItem is the 1-based position of the checked rest button, or 0 when none is checked.
        // If several are checked, the last one wins.
        for (int i = 0; i < rdoRests.length; i++) {
            if (rdoRests[i].isChecked()) {
                restItem = i + 1;
            }
        }
        // Still 0 if no emotion icon has been tapped yet.
        int emotionItem = selectedEmotion;
        int sleepItem= 0;
        // sleepItem follows the same rule as restItem: the 1-based sleep position, or 0 when none
        // is checked.
        for (int i = 0; i < rdoSleeps.length; i++) {
            if (rdoSleeps[i].isChecked()) {
                sleepItem = i + 1;
            }
        }
        Log.d(TAG, "onPunchCardClicked: "+breakfastItem);
        Log.d(TAG, "onPunchCardClicked: "+waterItem);
        Log.d(TAG, "onPunchCardClicked: "+exerciseItem);
        Log.d(TAG, "onPunchCardClicked: "+restItem);
        Log.d(TAG, "onPunchCardClicked: "+emotionItem);
        Log.d(TAG, "onPunchCardClicked: "+sleepItem);
        // A tap while a punch-card request is still in flight sends nothing, so onDestroy disposes
        // the only one.
        if (punchCardSubscription != null && !punchCardSubscription.isDisposed()) {
            return;
        }
        // The six items follow the user id in the order breakfast, water, exercise, rest, emotion,
        // sleep. The reply goes to accept and errors go to ErrorHandler.
        punchCardSubscription = ApiClient
                .healthService()
                .submitPunchCard(
                        AppPreferences.getUserId(),
                        breakfastItem,
                        waterItem,
                        exerciseItem,
                        restItem,
                        emotionItem,
                        sleepItem
                )
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .subscribe(this, new ErrorHandler(this, TAG));
    }

    @SuppressLint("InflateParams")
    @Override
    public void accept(ResponseInfo<PunchCardInfo> src) throws Exception {
        Log.d(TAG, "accept() called with: src = [" + src + "]");
        switch (src.getStatus()) {
            case ResponseCode.SUCCESS:
                // On success the record returned by the server is shown in a PunchCardDialog.
                new PunchCardDialog(this, src.getData()).show();
                break;
            case ResponseCode.SELF_TEST_REQUIRED://【弹出健康自测提示】
                // Inflated with no parent because the dialog supplies the container; the
                // SuppressLint annotation silences lint's warning about the null root.
                View view = getLayoutInflater().inflate(R.layout.dialog_self_test, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundCornerDialog);
                builder.setView(view);
                builder.setCancelable(true);
                // Declared final so the button listeners below can dismiss it.
                final Dialog dialog = builder.create();
                //【关闭自测】
                view.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing only dismisses the prompt and starts no request.
                        dialog.dismiss();
                    }
                });
                //【去自测】点击事件
                view.findViewById(R.id.dialog_selfTest).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The self-test list is fetched only when the user taps through. The
                        // prompt dialog is not dismissed here and stays open while the list loads;
                        // a second tap replaces a load still in flight.
                        ApiClient.dispose(selfTestSubscription);
                        selfTestSubscription =
                                ApiClient
                                        .healthService()
                                        .getHealthTests()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(ApiClient.mainScheduler)
                                        .map(new ResponseDataMapper<ArrayList<SelfTestInfo>>())
                                        .subscribe(new Consumer<ArrayList<SelfTestInfo>>() {
                                            @Override
                                            public void accept(ArrayList<SelfTestInfo> selfTestInfos) throws Exception {
                                                // Runs only once the mapper has produced the list;
                                                // if the request fails, ErrorHandler receives the
                                                // error and no screen opens.
                                                SelfTestActivity.start(HealthManageActivity.this, selfTestInfos, 0);
                                            }
                                        }, new ErrorHandler(HealthManageActivity.this, TAG));
                    }
                });
                //【自测对话框展示】
                dialog.show();
                break;
            case ResponseCode.LOGIN_REQUIRED://重新登录
                // A login-required status opens the login screen without finishing this one.
                LoginActivity.start(this);
                break;
            // Any other status is ignored and shows nothing to the user.
            default:
                break;
        }
    }


    /**
     * 【每个表情的（点击）选择事件】
     */
    private class EmotionClickListener implements View.OnClickListener {
        /**
         * Each listener holds its own copy of these icon arrays, and index i matches
         * ivEmotions[i].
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
         * 0-based index of the icon this listener is attached to.
         */
        private int position;

        EmotionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            //【记录所选表情（从1开始），打卡时作为 item4 提交】
            selectedEmotion = position + 1;
            // All icons are reset before the tapped one is highlighted, so exactly one emotion
            // shows as selected.
            for (int i = 0; i < ivEmotions.length; i++) {
                ivEmotions[i].setImageResource(uncheckedEmotionIcons[i]);
            }
            ivEmotions[position].setImageResource(checkedEmotionIcons[position]);
        }
    }
}
