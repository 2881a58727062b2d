/*
 * Shows a booked appointment: its date and number, the department, the patient's name and phone,
 * the doctor and the visit time. start puts the ApptInfo into the intent; initData reads it back
 * and takes out the doctor, patient and visit record, which initView writes into the bound text
 * views. The action bar's left button opens the doctor's page, and the add-notification view opens
 * NotificationActivity and closes this screen.
 */
package com.veldeVan.liRen.homepage.appt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.common.pojo.ApptInfo;
import com.veldeVan.liRen.common.pojo.DoctorInfo;
import com.veldeVan.liRen.homepage.appt.pojo.PatientInfo;
import com.veldeVan.liRen.homepage.doctor.DoctorActivity;
import com.veldeVan.liRen.homepage.doctor.model.VisitRecord;
import com.veldeVan.liRen.homepage.more.function.NotificationActivity;
import com.veldeVan.liRen.net.DateUtil;
import com.veldeVan.liRen.view.ActionBar;

public class ApptResultActivity extends BaseActivity {
    private static final String TAG = "ApptResultActivity";

    /**
     * Extra key shared by start and initData; both must use the same key.
     */
    private static final String EXTRA_APPT = "DATA_APPT";

    /**
     * ApptInfo is read back with getSerializableExtra and cast, so it must be Serializable. Its
     * doctor, patient and visit info must all be set, or initView throws.
     */
    public static void start(Context context, ApptInfo bookingResult) {
        Intent intent = new Intent(context, ApptResultActivity.class);
        intent.putExtra(EXTRA_APPT, bookingResult);
        context.startActivity(intent);
        Log.i(TAG, "start: " + bookingResult);
    }

    @BindView(R.id.activity_appointment_result_actionBar)
    ActionBar actionBar;

    @BindView(R.id.activity_appointment_result_apptDate)
    TextView apptDate;
    @BindView(R.id.activity_appointment_result_apptNo)
    TextView apptNo;

    @BindView(R.id.activity_appointment_result_dept)
    TextView dept;

    @BindView(R.id.activity_appointment_result_patient_edit)
    TextView patientEdit;
    @BindView(R.id.activity_appointment_result_patient_name)
    TextView patientName;
    @BindView(R.id.activity_appointment_result_patient_phoneNumber)
    TextView patientPhoneNumber;

    @BindView(R.id.activity_appointment_result_targetDoctor)
    TextView targetDoctor;
    @BindView(R.id.activity_appointment_result_visitDate)
    TextView visitDate;

    /**
     * Filled in initData and read in initView and in the click listeners.
     */
    private ApptInfo appt;
    private DoctorInfo doctor;
    private PatientInfo patient;
    private VisitRecord visitInfo;

    @Override
    protected int onSetContentView() {
        return R.layout.activity_appt_result;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The cast requires that the extra stored under EXTRA_APPT is an ApptInfo, as start puts
        // it there.
        appt = (ApptInfo) getIntent().getSerializableExtra(EXTRA_APPT);

        doctor = appt.getDoctor();
        patient = appt.getPatient();
        visitInfo = appt.getVisitInfo();
    }

    @Override
    protected void initView() {
        // The booking timestamp is formatted with DateUtil, while the visit time below uses
        // VisitRecord's own display string.
        apptDate.setText(DateUtil.formatDate(appt.getTimestamp()));
        apptNo.setText(appt.getNumber());

        dept.setText(doctor.getDept());

        patientName.setText(patient.getName());
        patientPhoneNumber.setText(patient.getPhoneNumber());
        // Passing 0 for all four sides clears every compound drawable on the patient edit label.
        patientEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        // The doctor's name and title are joined with two spaces into a single line.
        targetDoctor.setText(doctor.getName() + "  " + doctor.getTitle());
        visitDate.setText(visitInfo.getDisplayTime());
    }

    @OnClick(R.id.activity_appt_result_addNotification)
    public void addNotification() {
        openActivity(NotificationActivity.class);
        // finish() runs right after opening, so pressing back on the notification screen does not
        // return here.
        finish();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {
        // The left button does not just close this screen: it opens the doctor's page for
        // doctor.getId(). doctor is set in initData, which must run before this click.
        actionBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoctorActivity.start(ApptResultActivity.this, doctor.getId());
            }
        });
    }
}
