/*
 * Shows one punch-card result in a dialog, where the constructor fills six item labels and a score
 * from PunchCardInfo once. The self-test button fetches the test list on an I/O thread, then opens
 * SelfTestActivity with it back on the main scheduler. The subscription field is shared by that
 * click handler and the window-detach hook.
 */
package com.veldeVan.liRen.homepage.health.manage.view;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.homepage.health.manage.SelfTestActivity;
import com.veldeVan.liRen.homepage.health.manage.pojo.PunchCardInfo;
import com.veldeVan.liRen.homepage.health.manage.pojo.SelfTestInfo;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseDataMapper;

import java.util.ArrayList;

public class PunchCardDialog extends Dialog {
    private static final String TAG = "PunchCardDialog";
    /**
     * Kept for the request callbacks, because the dialog's own context is wrapped with the theme
     * passed to super and so is not this Activity.
     */
    private final Activity activity;
    @BindView(R.id.dialog_breakfast)
    TextView dialogBreakfast;
    @BindView(R.id.dialog_emotion)
    TextView dialogEmotion;
    @BindView(R.id.dialog_exercise)
    TextView dialogExercise;
    @BindView(R.id.dialog_rest)
    TextView dialogRest;
    @BindView(R.id.dialog_sleep)
    TextView dialogSleep;
    @BindView(R.id.dialog_water)
    TextView dialogWater;
    @BindView(R.id.dialog_score)
    TextView score;
    private Disposable subscription;

    public PunchCardDialog(@NonNull Activity context, PunchCardInfo info) {
        super(context, R.style.RoundCornerDialog);
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // dialog's window. bind must in turn come before the setText calls, or the fields are
        // still null.
        setContentView(R.layout.dialog_punch_card);
        ButterKnife.bind(this);
        activity = context;
        // set items
        dialogBreakfast.setText(info.getItem0());
        // The getter numbers don't follow view order: breakfast is item0, water item1, exercise
        // item2, rest item3, emotion item4 and sleep item5, so a wrong index puts text under the
        // wrong label.
        dialogEmotion.setText(info.getItem4());
        dialogExercise.setText(info.getItem2());
        dialogRest.setText(info.getItem3());
        dialogSleep.setText(info.getItem5());
        dialogWater.setText(info.getItem1());

        // String concatenation appends the unit, so a score of 80 reads 80分.
        score.setText(info.getPunchCardScore() + "分");
    }

    @OnClick(R.id.dialog_close)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.dialog_selfTest)
    void onSelfTestClick() {
        // The outer Activity, not the dialog, is handed to SelfTestActivity.start; failures are
        // reported through ErrorHandler under TAG. A second tap replaces a load still in flight.
        ApiClient.dispose(subscription);
        // ResponseDataMapper turns the response into the ArrayList the Consumer takes, and errors
        // also arrive on the main scheduler.
        subscription = ApiClient.healthService().getHealthTests().subscribeOn(Schedulers.io()).observeOn(ApiClient.mainScheduler)
                .map(new ResponseDataMapper())
                .subscribe(new Consumer<ArrayList<SelfTestInfo>>() {
                    @Override
                    public void accept(ArrayList<SelfTestInfo> list) throws Exception {
                        SelfTestActivity.start(PunchCardDialog.this.activity, list, 0);
                    }
                }, new ErrorHandler(activity, TAG));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The dialog's window goes when it is closed or its activity is destroyed: the self-test
        // request goes with it.
        ApiClient.dispose(subscription);
    }
}
