/*
 * A menu screen for hospital information in which six tappable views all reach one onClick. That
 * method switches on the view id to open the detail, honors, inside-navigation, notice or FAQ
 * screen, or to dial the hospital. Only the action bar's back button is set up, in initAdapter,
 * and the other setup hooks are empty; launch starts this screen from a given Context and logs it.
 */
package com.veldeVan.liRen.homepage.hospital.summary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.net.IntentUtils;
import com.veldeVan.liRen.view.ActionBar;

public class HospitalSummaryActivity extends BaseActivity {
    private static final String TAG = "HospitalSummaryActivity";
    @BindView(R.id.activity_hospital_summary_actionBar)
    ActionBar actionBar;

    @Override
    protected int onSetContentView() {
        return R.layout.activity_hospital_summary;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new FinishClickListener());
    }

    @OnClick({R.id.activity_hospital_summary_connectUs, R.id.activity_hospital_summary_summary,
            R.id.activity_hospital_summary_honors, R.id.activity_hospital_summary_navigationInside,
            R.id.activity_hospital_summary_notice, R.id.activity_hospital_summary_faq})
    public void onClick(View view) {
        // Ids not matched fall to default and do nothing, and the binding attaches this handler
        // only to the six ids listed above.
        switch (view.getId()) {
            case R.id.activity_hospital_summary_summary:
                openActivity(HospitalDetailActivity.class);
                break;
            case R.id.activity_hospital_summary_honors:
                openActivity(HonorsActivity.class);
                break;
            case R.id.activity_hospital_summary_navigationInside:
                // Inside navigation is started through its own static launch rather than
                // openActivity.
                InsideNavActivity.launch(this);
                break;
            case R.id.activity_hospital_summary_notice:
                openActivity(NoticeActivity.class);
                break;
            case R.id.activity_hospital_summary_faq:
                openActivity(FAQActivity.class);
                break;
            case R.id.activity_hospital_summary_connectUs:
                // Dialing uses the same string resource as the detail and honors screens.
                IntentUtils.dial(this, getString(R.string.hospital_phoneNumber));
                break;
            default:
                break;
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, HospitalSummaryActivity.class);
        context.startActivity(intent);
        Log.i(TAG, "start: ");
    }
}
