/*
 * Collects a new patient's details from the shared edit-patient form and submits them for the
 * current user. The form views come from BasePatientActivity. On submit, their values are copied
 * into one PatientInfo created in initData and sent to patientService on the io scheduler, with
 * the result observed on ApiClient.mainScheduler. A success status hands that patient back through
 * ChoosePatientActivity.returnPatient, any other status shows the server message, and errors go to
 * ErrorHandler.
 */
package com.veldeVan.liRen.homepage.appt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.common.pojo.ResponseInfo;
import com.veldeVan.liRen.homepage.appt.pojo.PatientInfo;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseCode;

public class AddPatientActivity extends BasePatientActivity {
    private static final String TAG = "AddPatientActivity";

    private Disposable disposable;

    private PatientInfo patient;

    /**
     * Uses startActivityForResult, so the caller must be an Activity, and the outcome comes back
     * to it under requestCode.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, AddPatientActivity.class);
        context.startActivityForResult(intent, requestCode);
        Log.i(TAG, "startForResult: ");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The base initData is empty, but calling it keeps any work added there running for this
        // screen too.
        super.initData(savedInstanceState);

        // One PatientInfo is kept for the whole screen, and each submit overwrites its fields.
        patient = new PatientInfo();
    }

    @Override
    protected void initView() {
        actionBar.setTitle("添加就诊人");
    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new FinishClickListener());
    }

    @OnClick(R.id.activity_edit_patient_submit)
    public void onSubmitClick() {
        Log.i(TAG, "onSubmitClick: ");

        // The values sent below are read back from patient, so the request and the PatientInfo
        // returned on success hold the same data.
        patient.setName(name.getText().toString());
        patient.setCitizenIdNumber(citizenIdNumber.getText().toString());
        patient.setPhoneNumber(phoneNumber.getText().toString());
        patient.setDefault(setDefault.isChecked());

        // The default switch is sent as an int: 1 when checked and 0 when not.
        disposable = ApiClient.patientService()
                .addPatient(AppPreferences.getUserId(),
                        patient.getName(),
                        patient.getCitizenIdNumber(),
                        patient.getPhoneNumber(),
                        patient.isDefault() ? 1 : 0
                )
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .subscribe(new Consumer<ResponseInfo<Void>>() {
                    @Override
                    public void accept(ResponseInfo<Void> info) throws Exception {
                        // Only ResponseCode.SUCCESS returns the patient. Any other status keeps
                        // the screen open and shows info.getMsg() as a toast.
                        if (info.getStatus() == ResponseCode.SUCCESS) {
                            ChoosePatientActivity.returnPatient(AddPatientActivity.this, patient);
                        } else {
                            showToast(info.getMsg());
                        }
                    }
                }, new ErrorHandler(AddPatientActivity.this, TAG));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposes the submit request held in the field, so its callbacks do not run after the
        // activity is destroyed.
        ApiClient.dispose(disposable);
    }
}
