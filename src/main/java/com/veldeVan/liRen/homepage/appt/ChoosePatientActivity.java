/*
 * Shows the signed-in user's patients in a list and returns the tapped one to the screen that
 * opened it for a result. The list is loaded from the patient service each time the screen
 * resumes, which replaces whatever the adapter held. The right action-bar button opens
 * AddPatientActivity, and a patient sent back from there is added to the adapter. The result key
 * DATA_PATIENT matches the one ConfirmApptActivity reads.
 */
package com.veldeVan.liRen.homepage.appt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.common.pojo.ResponseInfo;
import com.veldeVan.liRen.homepage.appt.adapter.PatientAdapter;
import com.veldeVan.liRen.homepage.appt.pojo.PatientInfo;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseCode;
import com.veldeVan.liRen.view.ActionBar;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择就诊人
 */
public class ChoosePatientActivity extends BaseActivity {
    /**
     * Request code used only for the AddPatientActivity round trip.
     */
    private static final int REQUEST_CODE = 0;
    private static final String TAG = "ChoosePatientActivity";
    /**
     * Must equal the key used by AddPatientActivity and ConfirmApptActivity, because the patient
     * extra is read back under this name.
     */
    private static final String EXTRA_PATIENT = "DATA_PATIENT";

    /**
     * The three views below are injected by ChoosePatientActivity_ViewBinding.
     */
    @BindView(R.id.activity_choose_patient_actionBar)
    ActionBar actionBar;
    @BindView(R.id.activity_choose_patient_noPatient)
    TextView noPatient;
    @BindView(R.id.activity_choose_patient_recyclerView)
    RecyclerView recyclerView;

    private PatientAdapter adapter;
    /**
     * Holds the latest patient-list request; it is assigned in onResume and disposed in onDestroy.
     */
    private Disposable disposable;

    /**
     * The caller gets the patient back in its own onActivityResult with the requestCode it passed
     * here.
     */
    public static void startForResult(Activity context, int requestCode) {
        Intent starter = new Intent(context, ChoosePatientActivity.class);
        context.startActivityForResult(starter, requestCode);
        Log.i(TAG, "startForResult: ");
    }

    /**
     * Puts the patient in the result Intent under DATA_PATIENT, marks RESULT_OK and closes the
     * given activity.
     */
    public static void returnPatient(Activity context, PatientInfo patientInfo) {
        Intent starter = new Intent(context, ChoosePatientActivity.class);
        starter.putExtra(EXTRA_PATIENT, patientInfo);
        context.setResult(Activity.RESULT_OK, starter);
        context.finish();
        Log.d(TAG, "setResult: ");
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_choose_patient;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // The adapter starts empty and is filled when the request in onResume completes. A tap on
        // a row ends this screen through ConfirmApptActivity.returnPatient, which puts the patient
        // under the same DATA_PATIENT key.
        adapter = new PatientAdapter(new ArrayList<PatientInfo>(), this, new PatientAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(@NotNull PatientInfo patientInfo) {
                ConfirmApptActivity.returnPatient(ChoosePatientActivity.this, patientInfo);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new FinishClickListener());
        actionBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens AddPatientActivity for a result; the new patient comes back through
                // onActivityResult.
                AddPatientActivity.start(ChoosePatientActivity.this, REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops delivery of a response that arrives after the screen is gone, so the
        // callback never touches views after the screen is destroyed.
        ApiClient.dispose(disposable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks are needed: a cancelled add returns a different result code and carries no
        // patient.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            PatientInfo patientInfo = (PatientInfo) data.getSerializableExtra(EXTRA_PATIENT);
            // Android calls onActivityResult before onResume, and onResume then reloads the full
            // list from the server.
            adapter.addItem(patientInfo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from AddPatientActivity, so the list
        // reflects server state. The network call runs on the io scheduler and the result is
        // delivered on ApiClient.mainScheduler before any view is touched.
        disposable = ApiClient.patientService()
                .getPatients(AppPreferences.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .subscribe(new Consumer<ResponseInfo<List<PatientInfo>>>() {
                    @Override
                    public void accept(ResponseInfo<List<PatientInfo>> listResponseInfo) throws Exception {
                        Log.d(TAG, "accept: get patients" + listResponseInfo);
                        int status = listResponseInfo.getStatus();
                        List<PatientInfo> patientInfoList = listResponseInfo.getData();
                        // SUCCESS shows the list and shows the empty-state text only when it has
                        // no items. Status 300 clears the list and shows the empty state. Any
                        // other status leaves the screen unchanged, and request errors go to
                        // ErrorHandler.
                        switch (status) {
                            case ResponseCode.SUCCESS:
                                noPatient.setVisibility(patientInfoList.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                                adapter.setData(patientInfoList);
                                break;
                            case 300:
                                noPatient.setVisibility(View.VISIBLE);
                                adapter.setData(new ArrayList<PatientInfo>());
                                break;
                        }
                    }
                }, new ErrorHandler(this, TAG));
    }

}
