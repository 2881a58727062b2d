package com.veldeVan.liRen.homepage.appt;

import a.a.c.c_2;
import a.a.f.g;
import a.a.g.g.e_2;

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

/**
 * Adds a new patient using the form from BasePatientActivity and returns it through
 * ChoosePatientActivity.returnPatient.
 */
public class AddPatientActivity extends BasePatientActivity {
    private static final String TAG = "AddPatientActivity";

    private c_2 disposable;

    private PatientInfo patient;

    /**
     * Started for a result, so the caller must be an Activity. The outcome reaches that caller
     * under requestCode.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, AddPatientActivity.class);
        context.startActivityForResult(intent, requestCode);
        Log.i(TAG, "startForResult: ");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        patient = new PatientInfo();
    }

    @Override
    protected void initViews() {
        actionBar.setTitle("添加就诊人");
    }

    @Override
    protected void loadData() {
        actionBar.setLeftOnClickListener(new FinishClickListener());
    }

    @OnClick(a = R.id.activity_edit_patient_submit)
    public void onSubmitClick() {
        Log.i(TAG, "onSubmitClick: ");

        // Form text is copied as typed, empty strings included, before the request. The same
        // object can then be returned on success.
        patient.setName(name.getText().toString());
        patient.setCitizenIdNumber(citizenIdNumber.getText().toString());
        patient.setPhoneNumber(phoneNumber.getText().toString());
        patient.setDefault(setDefault.isChecked());

        disposable = ApiClient.userService()
                .a(AppPreferences.getUserId(),
                        patient.getName(),
                        patient.getCitizenIdNumber(),
                        patient.getPhoneNumber(),
                        patient.isDefault() ? 1 : 0
                )
                .c(new e_2())
                .a(ApiClient.mainScheduler)
                .j(new g<ResponseInfo<Void>>() {
                    @Override
                    public void a(ResponseInfo<Void> info) throws Exception {
                        // Only status 200 returns the patient. Any other status shows the server's
                        // message and leaves the form open.
                        if (info.getStatus() == 200) {
                            ChoosePatientActivity.returnPatient(AddPatientActivity.this, patient);
                        } else {
                            showToast(info.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ApiClient.dispose(disposable);
    }
}
