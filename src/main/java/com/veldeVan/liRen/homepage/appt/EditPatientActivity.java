/*
 * Shows one patient's details read-only, except for the phone number and the default flag, and
 * lets the user delete the patient. The patient arrives as a serialized extra through start().
 * initData stores it, initView fills the inherited form fields, and initAdapter wires the action
 * bar and the phone field. Deleting and toggling the default flag each send a request through
 * ApiClient on the io scheduler and handle the reply on ApiClient.mainScheduler. Phone edits open
 * EditPhoneNumberActivity for a result, and onActivityResult copies the new number into both the
 * field and patientInfo.
 */
package com.veldeVan.liRen.homepage.appt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.common.pojo.ResponseInfo;
import com.veldeVan.liRen.homepage.appt.pojo.PatientInfo;
import com.veldeVan.liRen.net.ErrorHandler;

public class EditPatientActivity extends BasePatientActivity {
    private static final String TAG = "EditPatientActivity";

    private static final int REQUEST_CODE_EDIT_PHONE = 0;
    /**
     * Same key string that EditPhoneNumberActivity uses for its own patient extra.
     */
    private static final String EXTRA_PATIENT = "DATA_PATIENT";
    private static final String EXTRA_PHONE_NUMBER = "DATA_PHONE_NUMBER";

    private PatientInfo patientInfo;

    /**
     * Kept only so onDestroy can release the requests; each stays null until its button is first
     * used.
     */
    private Disposable deleteSubscription;
    private Disposable setDefaultSubscription;

    public static void start(Context context, PatientInfo patientInfo) {
        Intent starter = new Intent(context, EditPatientActivity.class);
        starter.putExtra(EXTRA_PATIENT, patientInfo);
        context.startActivity(starter);
        Log.i(TAG, "start: ");
    }

    /**
     * EditPhoneNumberActivity calls this to post RESULT_OK with the new number under
     * EXTRA_PHONE_NUMBER, the key that onActivityResult reads back, so both ends share one
     * constant.
     */
    public static void setResultPhoneNumber(Activity activity, String phoneNumber) {
        Intent data = new Intent(activity, EditPatientActivity.class);
        data.putExtra(EXTRA_PHONE_NUMBER, phoneNumber);
        activity.setResult(Activity.RESULT_OK, data);
        Log.i(TAG, "setResult: ");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Null if the activity is not opened through start(), and initView then fails on
        // patientInfo.
        patientInfo = (PatientInfo) getIntent().getSerializableExtra(EXTRA_PATIENT);
    }

    @Override
    protected void initView() {
        actionBar.setTitle("就诊人详情");
        actionBar.setRightImageResource(R.mipmap.actionbar_trashcan);

        setDefault.setChecked(patientInfo.isDefault());

        name.setText(patientInfo.getName());
        // Name and ID number are shown but disabled; only the phone number and the default switch
        // can change on this screen.
        name.setEnabled(false);

        citizenIdNumber.setText(patientInfo.getCitizenIdNumber());
        citizenIdNumber.setEnabled(false);

        phoneNumber.setText(patientInfo.getPhoneNumber());
        phoneNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_right_c7, 0);

        // Hidden because each change is saved by its own request rather than by one submit.
        submit.setVisibility(View.GONE);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        actionBar.setLeftOnClickListener(new BaseActivity.FinishClickListener());
        actionBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes by patient id. Any reply shows the server message and closes the screen,
                // while a failure goes to ErrorHandler and the screen stays open.
                deleteSubscription = ApiClient.patientService().deletePatient(patientInfo.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(ApiClient.mainScheduler)
                        .subscribe(new Consumer<ResponseInfo<Void>>() {

                            @Override
                            public void accept(ResponseInfo<Void> responseInfo) throws Exception {
                                showToast(responseInfo.getMsg());
                                finish();
                            }
                        }, new ErrorHandler(EditPatientActivity.this, TAG));
            }
        });

        // With no key listener the field takes no typing but still takes clicks, so a tap opens
        // EditPhoneNumberActivity with REQUEST_CODE_EDIT_PHONE instead.
        phoneNumber.setKeyListener(null);
        phoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditPhoneNumberActivity.start(EditPatientActivity.this, REQUEST_CODE_EDIT_PHONE, patientInfo);
            }
        });
    }

    @OnClick(R.id.activity_edit_patient_setDefault)
    public void onSetDefaultClicked() {
        // Stays disabled until the request returns, on success or on error, so a second tap cannot
        // send an overlapping request.
        setDefault.setEnabled(false);
        // Sends 1 when the switch now shows checked and 0 otherwise; the user id comes from
        // AppPreferences.
        setDefaultSubscription = ApiClient.patientService()
                .setDefaultPatient(AppPreferences.getUserId(), patientInfo.getId(), setDefault.isChecked() ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .subscribe(new Consumer<ResponseInfo<Void>>() {

                    @Override
                    public void accept(ResponseInfo<Void> responseInfo) throws Exception {
                        setDefault.setEnabled(true);
                        showToast(responseInfo.getMsg());
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setDefault.setEnabled(true);
                        new ErrorHandler(EditPatientActivity.this, TAG).accept(throwable);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiClient.dispose(deleteSubscription);
        ApiClient.dispose(setDefaultSubscription);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the phone editor is handled; a cancelled edit leaves both
        // the field and patientInfo unchanged.
        if ((requestCode == REQUEST_CODE_EDIT_PHONE) && (resultCode == RESULT_OK)) {
            String newPhoneNumber = data.getStringExtra(EXTRA_PHONE_NUMBER);
            phoneNumber.setText(newPhoneNumber);
            patientInfo.setPhoneNumber(newPhoneNumber);
        }
    }
}
