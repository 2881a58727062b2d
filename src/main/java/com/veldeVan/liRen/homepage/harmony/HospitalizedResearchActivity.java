/*
 * Loads the inpatient satisfaction questions and shows them in a list whose adapter shares the
 * answers map, then submits that map under the user id. While loading, the cover shows an animated
 * image, and accept builds the list, records the question count and hides the cover. Submit
 * requires a login, one non-blank answer per loaded question and no submit already running. On
 * success it shows a dialog whose button closes the screen. Two disposables track the load and the
 * submit, and both are disposed in onDestroy.
 */
package com.veldeVan.liRen.homepage.harmony;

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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HospitalizedResearchActivity extends BaseActivity implements Consumer<ArrayList<ResearchInfo>> {

    private static final String TAG = "HospitalizedResearch";

    @BindView(2131558522) ActionBar actionBar;
    @BindView(R.id.activity_research_cover) ImageView cover;
    @BindView(R.id.activity_research_recyclerView) RecyclerView recyclerView;

    private Disposable subscription;
    private Disposable submitSubscription;

    /**
     * Handed to ResearchAdapter as is; its entries are what submit checks and sends.
     */
    private Map<String, String> answers = new HashMap<>();
    /**
     * Zero until questions load, so submit is refused before then and when the server returns no
     * questions.
     */
    private int researchCount = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, HospitalizedResearchActivity.class);
        context.startActivity(intent);
        Log.i(TAG, "start: ");
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_research;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // On failure the cover switches from the loading image to a failure image. Tapping the
        // cover calls initData again to retry, which first disposes a load still in flight.
        ApiClient.dispose(subscription);
        // The call runs on an IO thread, while mapping and accept run on the main scheduler.
        subscription = ApiClient.mailService().getHospitalizedSatisfactionQuestions()
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .map(new ResponseDataMapper<ArrayList<ResearchInfo>>())
                .subscribe(this, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // ErrorHandler is called directly so its usual handling runs before the
                        // cover is switched to the failure image.
                        new ErrorHandler(HospitalizedResearchActivity.this, TAG).accept(throwable);
                        Glide.with(HospitalizedResearchActivity.this)
                                .load(R.mipmap.loading_failed)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(cover);
                    }
                });
    }

    @Override
    protected void initView() {
        actionBar.setTitle("住院病人满意度调查");
        // The animated loading image fills the cover until accept hides it or a failure replaces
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
        ApiClient.dispose(subscription);
        // The submit request is disposed too, so a reply arriving after close does not open a
        // dialog on a finished activity.
        ApiClient.dispose(submitSubscription);
    }

    @OnClick(R.id.activity_research_submit)
    public void onSubmitClicked() {
        // A user who is not logged in is sent to login before any answer is checked.
        if (!AppPreferences.isLoggedIn()) {
            LoginActivity.start(this);
            return;
        }
        // every loaded question must be answered, and no answer may be blank
        if (researchCount > 0 && answers.size() == researchCount) {
            for (Map.Entry<String, String> entry : answers.entrySet()) {
                // An answer of "  " trims to empty and stops the submit with the blank-content
                // toast.
                if (entry.getValue().trim().isEmpty()) {
                    showToast("内容不能为空");
                    return;
                }
            }
            // A submit still in flight is not sent again.
            if (submitSubscription != null && !submitSubscription.isDisposed()) {
                return;
            }
            // The map is sent as it stands at this moment, together with the stored user id.
            submitSubscription = ApiClient.mailService().submitHospitalizedSatisfaction(AppPreferences.getUserId(), answers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(ApiClient.mainScheduler)
                    .subscribe(new Consumer<ResponseInfo<Void>>() {
                        @Override
                        public void accept(ResponseInfo<Void> src) throws Exception {
                            Log.d(TAG, "accept() called with: src = [" + src + "]");
                            // Only SUCCESS opens the dialog; any other status only shows the
                            // server message.
                            if (src.getStatus() == ResponseCode.SUCCESS) {
                                final View view = View.inflate(HospitalizedResearchActivity.this, R.layout.dialog_research, null);
                                final AlertDialog dialog = new AlertDialog
                                        .Builder(HospitalizedResearchActivity.this, R.style.RoundCornerDialog)
                                        .setCancelable(true)
                                        .setView(view)
                                        .create();
                                view.findViewById(R.id.dialog_research_ok).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // Dismissing and then finishing closes the survey once the
                                        // user acknowledges the result.
                                        finish();
                                    }
                                });
                                dialog.show();
                            } else {
                                showToast(src.getMsg());
                            }
                        }
                    }, new ErrorHandler(this, TAG));
        } else {
            // Reached when no questions are loaded or the counts differ, e.g. 5 questions with
            // only 4 answers in the map.
            showToast("请填写全部调查内容");
        }
    }

    @OnClick(R.id.activity_research_cover)
    public void onCoverClicked() {
        Log.i(TAG, "onCoverClicked: ");
        // Passing null is enough because initData does not read the bundle; this reruns the load
        // as a retry.
        initData(null);
    }

    @Override
    public void accept(ArrayList<ResearchInfo> researchInfos) throws Exception {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter gets the same answers map, which is how the answers reach onSubmitClicked.
        recyclerView.setAdapter(new ResearchAdapter(researchInfos, answers));
        // Recorded here so submit can require exactly one answer per question.
        researchCount = researchInfos.size();
        // Clearing the drawable stops the animated loading image before the cover is hidden.
        cover.setImageDrawable(null);
        cover.setVisibility(View.GONE);
    }
}
