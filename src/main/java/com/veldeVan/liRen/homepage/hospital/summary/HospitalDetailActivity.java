/*
 * Loads the hospital summary from the server once in initData and shows the summary text of the
 * first entry. The activity is its own Consumer, so the mapped result arrives in accept on the
 * main scheduler, while failures go to ErrorHandler. The subscription is kept so onDestroy can
 * drop a request still running, and a call button dials the hospital number.
 */
package com.veldeVan.liRen.homepage.hospital.summary;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.homepage.hospital.summary.pojo.HospitalInfo;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.IntentUtils;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.veldeVan.liRen.view.ActionBar;

import java.util.List;

public class HospitalDetailActivity extends BaseActivity implements Consumer<List<HospitalInfo>> {
    private static final String TAG = "HospitalDetailActivity";
    @BindView(R.id.activity_hospital_summary_detail_description)
    TextView description;
    @BindView(R.id.activity_hospital_summary_detail_actionBar)
    ActionBar actionBar;

    private Disposable subscription;

    @Override
    protected int onSetContentView() {
        return R.layout.activity_hospital_summary_detail;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The result list is delivered to accept() on this activity; failures go to ErrorHandler under
        // TAG.
        subscription = ApiClient.noticeService().getHospitalSummary().subscribeOn(Schedulers.io()).observeOn(ApiClient.mainScheduler)
                .map(new ResponseDataMapper())
                .subscribe(this, new ErrorHandler(this, TAG));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new FinishClickListener());
    }

    @OnClick(R.id.activity_hospital_summary_connectUs)
    public void onClick() {
        IntentUtils.dial(this,getString(R.string.hospital_phoneNumber));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here means a response that arrives after teardown is not delivered to accept.
        ApiClient.dispose(subscription);
    }

    @Override
    public void accept(List<HospitalInfo> vos) throws Exception {
        // A null or empty list is shown as a network error toast; otherwise only the first entry
        // is used, so with two entries the second is ignored.
        if(vos == null || vos.isEmpty())
            showToast(R.string.toast_network_error);
        else{
            description.setText(vos.get(0).getSummary());
        }
    }
}
