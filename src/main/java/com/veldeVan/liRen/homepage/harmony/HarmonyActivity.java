/*
 * Entry screen for the harmony section: it fetches the family list when created and shows the
 * first entry's image and title. The list is kept in familyInfos and passed to FamilyActivity when
 * the banner or title is tapped, while four other buttons each open their own screen. The fetch
 * runs on an IO thread and is unwrapped by ResponseDataMapper. It lands in accept on the main
 * scheduler and is disposed in onDestroy.
 */
package com.veldeVan.liRen.homepage.harmony;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.homepage.harmony.pojo.FamilyInfo;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.veldeVan.liRen.view.ActionBar;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class HarmonyActivity extends BaseActivity implements Consumer<ArrayList<FamilyInfo>> {
    private static final String TAG = "HarmonyActivity";

    @BindView(R.id.activity_harmony_actionBar) ActionBar actionBar;
    @BindView(R.id.activity_harmony_banner) ImageView banner;
    @BindView(R.id.activity_harmony_title) TextView title;

    /**
     * Set only when the fetch succeeds; before that it is null, and a tap on banner or title
     * passes null to FamilyActivity, which then shows its empty marker.
     */
    private ArrayList<FamilyInfo> familyInfos;
    private Disposable subscription;

    public static void start(Context context) {
        Intent intent = new Intent(context, HarmonyActivity.class);
        context.startActivity(intent);
        Log.i(TAG, "start: ");
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_harmony;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // After observeOn, the mapping runs on the main scheduler and turns the response into the
        // list; anything thrown in the chain, including by the mapper, goes to ErrorHandler.
        subscription = ApiClient.mailService().getFamilies()
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .map(new ResponseDataMapper<ArrayList<FamilyInfo>>())
                .subscribe(this, new ErrorHandler(this, TAG));
    }

    @Override
    protected void initView() {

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
    }

    @Override
    public void accept(ArrayList<FamilyInfo> familyInfos) throws Exception {
        Log.d(TAG, "accept: " + familyInfos);
        // Stored before the empty check, so an empty list still reaches FamilyActivity on a tap.
        this.familyInfos = familyInfos;
        // Only the first entry feeds the banner image and the title; an empty list leaves both
        // empty.
        if (familyInfos.isEmpty()) {
            return;
        }
        FamilyInfo info = this.familyInfos.get(0);
        // Glide loads the thumbnail asynchronously into the banner view.
        Glide.with(this)
                .load(info.getThumb())
                .into(banner);
        title.setText(info.getTitle());
    }

    @OnClick(R.id.activity_harmony_banner)
    public void onBannerClicked() {
        // The banner and the title both open the same family list.
        FamilyActivity.start(this, familyInfos);
    }

    @OnClick(R.id.activity_harmony_title)
    public void onTitleClicked() {
        FamilyActivity.start(this, familyInfos);
    }

    @OnClick(R.id.activity_harmony_mailbox)
    public void onMailboxClicked() {
        MailboxActivity.start(this);
    }

    @OnClick(R.id.activity_harmony_research_outpatient_service)
    public void onOutpatientServiceResearchClicked() {
        OutpatientResearchActivity.start(this);
    }

    @OnClick(R.id.activity_harmony_research_hospitalized)
    public void onHospitalizedResearchClicked() {
        HospitalizedResearchActivity.start(this);
    }

    @OnClick(R.id.activity_harmony_thanksMail)
    public void onThanksMailClicked() {
        ThanksMailActivity.start(this);
    }
}
