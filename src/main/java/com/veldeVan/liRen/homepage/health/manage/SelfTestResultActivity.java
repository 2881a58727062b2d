/*
 * Shows the score and expert suggestion returned by the self-test submission, with the score
 * number and the suggestion's label in the app's primary colour. initData reads the SuggestionInfo
 * extra and builds both strings. initView styles them with spans whose offsets depend on the fixed
 * text prefixes. The back key, the action bar's left button and the finish button each call
 * HealthManageActivity.startAndClearTop.
 */
package com.veldeVan.liRen.homepage.health.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.homepage.health.manage.pojo.SuggestionInfo;
import com.veldeVan.liRen.view.ActionBar;

public class SelfTestResultActivity extends BaseActivity {

    private static final String TAG = "SelfTestResultActivity";
    private static final String EXTRA_SUGGESTION = "DATA_SUGGESTION";
    @BindView(R.id.activity_selfTestResult_actionBar)
    ActionBar actionBar;
    @BindView(R.id.activity_selfTestResult_description)
    TextView tvDescription;
    @BindView(R.id.activity_selfTestResult_finish)
    Button finish;
    @BindView(R.id.activity_selfTestResult_score)
    TextView tvScore;

    /**
     * These four values are set in initData and read in initView, so they must be filled before
     * initView runs.
     */
    private int primaryColor;
    private String score;
    private String scoreText;
    private String suggestion;

    /**
     * The SuggestionInfo goes into the intent as a Serializable extra, matching the
     * getSerializableExtra read in initData.
     */
    public static void start(Context context, SuggestionInfo suggestionInfo) {
        Intent starter = new Intent(context, SelfTestResultActivity.class);
        starter.putExtra(EXTRA_SUGGESTION, suggestionInfo);
        context.startActivity(starter);
        Log.i(TAG, "start() called with: suggestionInfo = [" + suggestionInfo + "]");
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_health_self_test_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // There is no null check, so a missing extra throws at getScore.
        SuggestionInfo suggestionInfo = (SuggestionInfo) getIntent().getSerializableExtra(EXTRA_SUGGESTION);
        primaryColor = ContextCompat.getColor(this, R.color.colorPrimary);
        score = suggestionInfo.getScore();
        // For score "85" this gives a 13-character string in which offsets 10 to 12 hold "85", the
        // range initView colours and enlarges.
        scoreText = "您的健康自测结果为：" + score + "分";
        suggestion = "专家建议：" + suggestionInfo.getSuggestion();
    }

    @Override
    protected void initView() {
        // The score starts right after the 10-character prefix of scoreText
        SpannableString spannableScore = new SpannableString(scoreText);
        // The end offset grows with score.length(), so scores of any length are covered. The size
        // span in the next call is 20 in dp units, because its second argument is true.
        spannableScore.setSpan(
                new ForegroundColorSpan(primaryColor), 10, 10 + score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The larger size covers the same span as the colour.
        spannableScore.setSpan(
                new AbsoluteSizeSpan(20, true), 10, 10 + score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvScore.setText(spannableScore);
        SpannableString spannableDescription = new SpannableString(suggestion);
        // Offsets 0 to 5 cover the five-character label and its colon, so only the label is
        // coloured.
        spannableDescription.setSpan(
                new ForegroundColorSpan(primaryColor), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDescription.setText(spannableDescription);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action bar's left button returns to the health-manage screen instead of
                // going back to the last question screen.
                HealthManageActivity.startAndClearTop(SelfTestResultActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first, and the health-manage screen is still opened after it.
        super.onBackPressed();
        HealthManageActivity.startAndClearTop(this);
    }

    @OnClick(R.id.activity_selfTestResult_finish)
    public void onClick() {
        // The finish button leads to the same place as back and the action bar.
        HealthManageActivity.startAndClearTop(this);
    }
}
