/*
 * Lets the user type a new phone number for one patient and saves it to the server.
 * EditPatientActivity starts it for a result and passes the patient as a serialized extra, which
 * initData reads back. The right action-bar button sends the typed text through updatePhoneNumber.
 * A SUCCESS status posts the number as the result through
 * EditPatientActivity.setResultPhoneNumber, any other status shows the server message, and a
 * failure goes to ErrorHandler.
 */
package com.veldeVan.liRen.homepage.appt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.common.pojo.ResponseInfo;
import com.veldeVan.liRen.homepage.appt.pojo.PatientInfo;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseCode;
import com.veldeVan.liRen.view.ActionBar;

public class EditPhoneNumberActivity extends BaseActivity {
    private static final String TAG = "EditPhoneNumberActivity";

    private static final String EXTRA_PATIENT = "DATA_PATIENT";

    @BindView(R.id.activity_edit_phoneNumber_actionBar)
    ActionBar actionBar;
    @BindView(R.id.activity_edit_phoneNumber_phoneNumber)
    EditText phoneNumber;

    private PatientInfo patientInfo;

    private Disposable editSubscription;

    /**
     * requestCode is returned unchanged to the caller's onActivityResult, which uses it to tell
     * this result apart from others.
     */
    public static void start(Activity activity, int requestCode, PatientInfo patientInfo) {
        Intent starter = new Intent(activity, EditPhoneNumberActivity.class);
        starter.putExtra(EXTRA_PATIENT, patientInfo);
        activity.startActivityForResult(starter, requestCode);
        Log.i(TAG, "startForResult: ");
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_edit_phone_number;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        patientInfo = (PatientInfo) getIntent().getSerializableExtra(EXTRA_PATIENT);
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
        actionBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read once at click time and held as final, so the inner consumer reports exactly
                // the number that was sent even if the field changes before the reply.
                final String phone = phoneNumber.getText().toString();

                editSubscription = ApiClient.patientService().updatePhoneNumber(patientInfo.getId(), phone)
                        .subscribeOn(Schedulers.io())
                        .observeOn(ApiClient.mainScheduler)
                        .subscribe(new Consumer<ResponseInfo<Void>>() {

                            @Override
                            public void accept(ResponseInfo<Void> responseInfo) throws Exception {
                                switch (responseInfo.getStatus()) {
                                    // Only this branch sets a result; for every other status the
                                    // caller keeps its old number.
                                    case ResponseCode.SUCCESS: {
                                        EditPatientActivity.setResultPhoneNumber(EditPhoneNumberActivity.this, phone);
                                        break;
                                    }
                                    default: {
                                        showToast(responseInfo.getMsg());
                                        break;
                                    }
                                }
                            }
                        }, new ErrorHandler(EditPhoneNumberActivity.this, TAG));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending update when the screen goes away; the field is still null if the
        // button was never pressed.
        ApiClient.dispose(editSubscription);
    }
}
