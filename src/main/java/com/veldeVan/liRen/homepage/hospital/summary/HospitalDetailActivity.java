package com.veldeVan.liRen.homepage.hospital.summary;

import a.a.c.c_2;
import a.a.f.g;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.homepage.hospital.summary.pojo.HospitalInfo;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.IntentUtils;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.veldeVan.liRen.view.ActionBar;

import java.util.List;

public class HospitalDetailActivity extends com.veldeVan.liRen.base.ui.BaseActivity implements g<List<HospitalInfo>> {
    private static final String TAG = "HospitalDetailActivity";
    @BindView(a = R.id.activity_hospital_summary_detail_description)
    TextView description;
    @BindView(a = R.id.activity_hospital_summary_detail_actionBar)
    ActionBar actionBar;

    /**
     * Held so the request can be released in onDestroy.
     */
    private c_2 subscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_summary_detail;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The result list is delivered to a() on this activity; failures go to ErrorHandler under
        // TAG.
        subscription = ApiClient.eduService().getHospitalInfo().c(new a.a.g.g.e_2()).a(ApiClient.mainScheduler)
                .o(new ResponseDataMapper())
                .b(this, new ErrorHandler(this, TAG));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        actionBar.setLeftOnClickListener(new FinishClickListener());
    }

    @OnClick(a = R.id.activity_hospital_summary_connectUs)
    public void onClick() {
        IntentUtils.callPhone(this,getString(R.string.hospital_phoneNumber));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the request when the screen is destroyed.
        ApiClient.dispose(subscription);
    }

    @Override
    public void a(List<HospitalInfo> vos) throws Exception {
        // A null or empty list is treated as a network error; otherwise only the first entry's
        // summary is shown.
        if(vos == null || vos.isEmpty())
            showToast(R.string.toast_network_error);
        else{
            description.setText(vos.get(0).getSummary());
        }
    }
}
