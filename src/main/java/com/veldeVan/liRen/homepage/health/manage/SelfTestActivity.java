/*
 * Shows one self-test question per screen and moves through the list by starting a new instance of
 * itself for each next question, passing the whole list and the next index. Taps on an option
 * record a score for the current index in a static map that all those screens share. On the last
 * question, Next sends the map with the user id to the health service on an io thread. Back on the
 * main scheduler, accept opens the result screen with the returned suggestion, and ErrorHandler
 * receives failures.
 */
package com.veldeVan.liRen.homepage.health.manage;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.homepage.health.manage.pojo.SelfTestInfo;
import com.veldeVan.liRen.homepage.health.manage.pojo.SuggestionInfo;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.veldeVan.liRen.view.ActionBar;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity itself is the success consumer of the submit request.
 */
public class SelfTestActivity extends BaseActivity implements Consumer<SuggestionInfo> {

    private static final String TAG = "SelfTestActivity";
    private static final String EXTRA_SELF_TEST_INFO = "DATA_SELF_TEST_INFO";
    private static final String EXTRA_INDEX = "DATA_INDEX";
    // Answers are collected across all question screens and submitted after the last one
    private static Map<String, String> answers = new HashMap<>();
    @BindView(R.id.activity_selfTest_actionBar)
    ActionBar actionBar;
    @BindView(R.id.activity_selfTest_question)
    TextView question;
    @BindView(R.id.activity_selfTest_rdo0)
    RadioButton rdoOften;
    @BindView(R.id.activity_selfTest_rdo1)
    RadioButton rdoSometimes;
    @BindView(R.id.activity_selfTest_rdo2)
    RadioButton rdoNever;
    /**
     * The same full list is passed to every screen of one run; currentIndex picks this screen's
     * question.
     */
    private ArrayList<SelfTestInfo> selfTestInfos;
    private int currentIndex;
    private Disposable subscription;

    /**
     * Each call pushes a new screen, so earlier questions stay on the back stack. index must be
     * within the list, because the log line calls get(index), which throws for an index outside
     * it.
     */
    public static void start(Context context, ArrayList<SelfTestInfo> selfTestInfos, int index) {
        Intent starter = new Intent(context, SelfTestActivity.class);
        starter.putExtra(EXTRA_SELF_TEST_INFO, selfTestInfos);
        starter.putExtra(EXTRA_INDEX, index);
        context.startActivity(starter);
        Log.d(TAG, "start() called with: SelfTestInfo = [" + selfTestInfos.get(index) + "]");
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_health_self_test;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Unchecked cast; start always puts an ArrayList here.
        selfTestInfos = (ArrayList<SelfTestInfo>) intent.getSerializableExtra(EXTRA_SELF_TEST_INFO);
        // Falls back to the first question when the extra is absent.
        currentIndex = intent.getIntExtra(EXTRA_INDEX, 0);
    }

    @Override
    protected void initView() {
        question.setText(selfTestInfos.get(currentIndex).getQuestion());

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new FinishClickListener());

    }

    @OnClick(R.id.activity_selfTest_next)
    public void onNextClick() {
        // With no option checked, only a toast is shown; nothing is recorded, opened or sent.
        if (!rdoOften.isChecked() && !rdoSometimes.isChecked() && !rdoNever.isChecked()) {
            showToast("请选择");
        } else {
            // The last question of the loaded list submits the answers. Any other index opens the
            // next screen.
            if (currentIndex != selfTestInfos.size() - 1) {
                // For a list of 5 questions, indexes 0 to 3 open the next screen and index 4
                // submits.
                start(this, selfTestInfos, currentIndex + 1);
            } else if (subscription == null || subscription.isDisposed()) {
                Log.d(TAG, "onNextClick: " + answers);
                // The subscription is kept so onDestroy can dispose it if the screen goes away
                // before the reply arrives; while it is in flight, another tap sends nothing.
                subscription = ApiClient.healthService().submitTestSummary(AppPreferences.getUserId(), answers)
                        .subscribeOn(Schedulers.io())
                        .observeOn(ApiClient.mainScheduler)
                        .map(new ResponseDataMapper<>())
                        .subscribe(this, new ErrorHandler(this, TAG));
            }
        }
    }

    @OnClick(R.id.activity_selfTest_rdo0)
    public void onOftenClick() {
        // Each option stores a score for the current question. For example, question 3 with
        // rdoSometimes stores "answer_3" -> "8". A later tap on the same screen replaces the earlier
        // value.
        answers.put("answer_" + currentIndex, "5");
    }

    @OnClick(R.id.activity_selfTest_rdo1)
    public void onSometimesClick() {
        answers.put("answer_" + currentIndex, "8");
    }

    @OnClick(R.id.activity_selfTest_rdo2)
    public void onNeverClick() {
        answers.put("answer_" + currentIndex, "10");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the reply from reaching accept once this screen is destroyed.
        ApiClient.dispose(subscription);
    }

    @Override
    public void accept(SuggestionInfo suggestionInfo) throws Exception {
        // Runs on the main thread because of observeOn(ApiClient.mainScheduler), so starting an
        // activity here is allowed.
        SelfTestResultActivity.start(this, suggestionInfo);
    }
}
