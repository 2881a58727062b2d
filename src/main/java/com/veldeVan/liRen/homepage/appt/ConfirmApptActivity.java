/*
 * Confirms an appointment for a chosen doctor and visit slot. Doctor, visit record and an optional
 * patient arrive as Intent extras. The patient row opens ChoosePatientActivity for a result, and
 * updatePatientView keeps the patient field and the patient views in step. Submit is refused until
 * a patient is set. It then creates the appointment on the server, fills the returned ApptInfo
 * locally, opens ApptResultActivity and closes this screen.
 */
package com.veldeVan.liRen.homepage.appt;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.common.pojo.ApptInfo;
import com.veldeVan.liRen.common.pojo.DoctorInfo;
import com.veldeVan.liRen.homepage.appt.pojo.PatientInfo;
import com.veldeVan.liRen.homepage.doctor.model.VisitRecord;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.veldeVan.liRen.view.ActionBar;

/**
 * 预约确认
 */
public class ConfirmApptActivity extends BaseActivity {
    private static final String TAG = "ConfirmApptActivity";
    /**
     * Request code for the ChoosePatientActivity round trip.
     */
    private static final int REQUEST_CODE = 0;
    /**
     * DATA_PATIENT is shared with ChoosePatientActivity, in both the start extra and the returned
     * result.
     */
    private static final String EXTRA_PATIENT = "DATA_PATIENT";
    private static final String EXTRA_DOCTOR = "DATA_DOCTOR";
    private static final String EXTRA_VISIT_INFO = "DATA_VISIT_INFO";

    @BindView(R.id.activity_confirm_appt_actionBar)
    ActionBar actionBar;
    @BindView(R.id.activity_confirm_appt_dept)
    TextView dept;
    @BindView(R.id.activity_confirm_appt_targetDoctor)
    TextView targetDoctor;
    @BindView(R.id.activity_confirm_appt_visitDate)
    TextView visitDate;
    @BindView(R.id.activity_confirm_appt_submit)
    TextView submit;
    @BindView(R.id.item_patient_name)
    TextView patientName;
    @BindView(R.id.item_patient_phoneNumber)
    TextView patientPhoneNumber;
    @BindView(R.id.item_patient_edit)
    TextView patientEdit;

    /**
     * Null means no patient is chosen yet; onSubmitAppointment checks it before sending anything.
     */
    private PatientInfo patient;
    private DoctorInfo doctor;
    private VisitRecord visitInfo;


    /**
     * Used by ChoosePatientActivity's list; it sends the tapped patient back as this activity's
     * result and closes the caller.
     */
    public static void returnPatient(@NonNull Activity context, @NonNull PatientInfo patientInfo) {
        Intent starter = new Intent(context, ConfirmApptActivity.class);
        starter.putExtra(EXTRA_PATIENT, patientInfo);
        context.setResult(Activity.RESULT_OK, starter);
        context.finish();
        Log.i(TAG, "setResult: ");
    }

    /**
     * @param patient     nullable
     */
    public static void start(@NonNull Context context, @NonNull DoctorInfo doctor,
                             @NonNull VisitRecord visitRecord, @Nullable PatientInfo patient
    ) {
        Intent starter = new Intent(context, ConfirmApptActivity.class);
        starter.putExtra(EXTRA_DOCTOR, doctor);
        starter.putExtra(EXTRA_VISIT_INFO, visitRecord);
        // A null patient is stored as an explicit null extra, which initData reads back as null.
        starter.putExtra(EXTRA_PATIENT, patient);
        context.startActivity(starter);
        Log.i(TAG, "start: doctor = " + doctor);
        Log.i(TAG, "start: visitInfo =" + visitRecord);
        Log.i(TAG, "start: patient= =" + patient);
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_confirm_appt;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the extras written by start. doctor and visitInfo are dereferenced in initView, so
        // start must always supply them.
        Intent intent = getIntent();
        doctor = (DoctorInfo) intent.getSerializableExtra(EXTRA_DOCTOR);
        visitInfo = (VisitRecord) intent.getSerializableExtra(EXTRA_VISIT_INFO);
        patient = (PatientInfo) intent.getSerializableExtra(EXTRA_PATIENT);
        // Touches bound views, so binding must already have happened when initData runs.
        updatePatientView(patient);
    }

    @Override
    protected void initView() {
        actionBar.setTitle("预约确认");
        dept.setText(doctor.getDept());
        // Shows name and title separated by two spaces, for example a name with title "主任医师"
        // becomes that name, two spaces, then "主任医师".
        targetDoctor.setText(doctor.getName() + "  " + doctor.getTitle());
        visitDate.setText(visitInfo.getDisplayTime());
        // The right-hand arrow stays visible even when updatePatientView blanks this label.
        patientEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_right_c7, 0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new FinishClickListener());
        patientEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen patient comes back in onActivityResult under EXTRA_PATIENT.
                ChoosePatientActivity.startForResult(ConfirmApptActivity.this, REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns another result code and keeps the current patient. An OK result
        // without the extra yields null and clears the selection.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            PatientInfo patientInfo = (PatientInfo) data.getSerializableExtra(EXTRA_PATIENT);
            updatePatientView(patientInfo);
        }
    }

    /**
     * Sets the patient field and the patient views together, so the screen always matches what
     * submit will send.
     */
    private void updatePatientView(@Nullable PatientInfo patientInfo) {
        // With no patient the name is hidden, placeholder labels are shown and the submit button
        // gets the grey background.
        if (patientInfo == null) {
            patient = null;
            patientName.setVisibility(View.GONE);
            patientPhoneNumber.setText("就诊人");
            patientEdit.setText("选择就诊人");
            submit.setBackgroundResource(R.drawable.bg_fill_gary_light);
        } else {
            patient = patientInfo;
            patientName.setText(patientInfo.getName());
            patientName.setVisibility(View.VISIBLE);
            patientPhoneNumber.setText(patientInfo.getPhoneNumber());
            // The spaces replace the "选择就诊人" prompt while keeping the label's width, so only the
            // arrow remains visible.
            patientEdit.setText("         ");
            submit.setBackgroundResource(R.drawable.bg_fill_primary);
        }
    }

    @OnClick(R.id.activity_confirm_appt_submit)
    void onSubmitAppointment() {
        // Only the patient is checked, because doctor and visitInfo come from the starting Intent.
        if (patient == null) {
            showToast("请选取就诊人");
        } else {
            // Sends the visit slot id and patient id on the io scheduler. Because map comes after
            // observeOn, ResponseDataMapper turns the response into an ApptInfo on
            // ApiClient.mainScheduler.
            ApiClient.patientService()
                    .createAppointment(visitInfo.getId(), patient.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(ApiClient.mainScheduler)
                    .map(new ResponseDataMapper<ApptInfo>())
                    .subscribe(new Consumer<ApptInfo>() {
                        @Override
                        public void accept(ApptInfo apptInfo) throws Exception {
                            // The doctor, patient and visit objects already on screen are attached
                            // to the ApptInfo before it is passed to the result screen.
                            apptInfo.setDoctor(doctor)
                                    .setPatient(patient)
                                    .setVisitInfo(visitInfo);
                            ApptResultActivity.start(ConfirmApptActivity.this, apptInfo);
                            // Closing after starting the result screen means going back from it
                            // skips this confirmation screen.
                            finish();
                        }
                    }, new ErrorHandler(this, TAG));
        }
    }
}
