/*
 * Shares the edit-patient form between subclasses. It supplies the layout and the bound action
 * bar, name, id number, phone, default switch and submit views, and leaves every setup hook empty.
 * Subclasses such as AddPatientActivity override the hooks and read these fields.
 */
package com.veldeVan.liRen.homepage.appt;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.view.ActionBar;

public abstract class BasePatientActivity extends BaseActivity {
    @BindView(R.id.activity_edit_patient_actionBar)
    ActionBar actionBar;

    @BindView(R.id.activity_edit_patient_citizenIdNumber)
    EditText citizenIdNumber;
    @BindView(R.id.activity_edit_patient_name)
    EditText name;
    @BindView(R.id.activity_edit_patient_phoneNumber)
    EditText phoneNumber;
    @BindView(R.id.activity_edit_patient_setDefault)
    Switch setDefault;

    @BindView(R.id.activity_edit_patient_submit)
    TextView submit;

    /**
     * Every subclass uses this same layout, so each id bound here must be present in it.
     */
    @Override
    protected int onSetContentView() {
        return R.layout.activity_edit_patient;
    }

    /**
     * AddPatientActivity calls this through super.initData, so any work added here also runs in
     * that subclass.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {

    }
}
