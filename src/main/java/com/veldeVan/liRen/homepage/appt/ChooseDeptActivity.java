/*
 * Lists the fixed departments as tappable rows; a tap turns the row's view id into a FilterInfo
 * carrying a department number from 1 to 8 and its localized name. It then opens
 * ChooseDoctorActivity with that filter. The action bar's back button is wired to close the
 * screen.
 */
package com.veldeVan.liRen.homepage.appt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.homepage.appt.pojo.FilterInfo;
import com.veldeVan.liRen.homepage.doctor.ChooseDoctorActivity;
import com.veldeVan.liRen.view.ActionBar;

/**
 * 选择科室
 */
public class ChooseDeptActivity extends  BaseActivity{
    /**
     * Injected by ChooseDeptActivity_ViewBinding; it is null until binding has run and again after
     * unbind, so it is only touched from the lifecycle hooks.
     */
    @BindView(R.id.activity_choose_dept_actionBar)
    ActionBar actionBar;

    /**
     * Starts the screen with no extras, because the department list is fixed in the layout and
     * needs no input.
     */
    public static void start(Context context){
        Intent starter = new Intent(context,ChooseDeptActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected int onSetContentView() {
        return R.layout.activity_choose_dept;
    }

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
        // The left action-bar button uses FinishClickListener from BaseActivity to leave without
        // choosing a department.
        actionBar.setLeftOnClickListener(new FinishClickListener());
    }

    /**
     * Handles all eight department rows, whose click listeners are attached by
     * ChooseDeptActivity_ViewBinding; any row added to the layout has to be listed here and given
     * a case below.
     */
    @OnClick({R.id.activity_choose_dept_familyPlanning,
            R.id.activity_choose_dept_obstetrical,
            R.id.activity_choose_dept_reproduction,
            R.id.activity_choose_dept_gynaecology,
            R.id.activity_choose_dept_galactophore,
            R.id.activity_choose_dept_pediatrics,
            R.id.activity_choose_dept_internal,
            R.id.activity_choose_dept_surgery})
    public void onViewClicked(View view) {
        int id = view.getId();
        // A fresh filter is built on every tap, so a previous choice never carries over.
        FilterInfo filterInfo = new FilterInfo();
        // Each case pairs a row with a fixed number and a string resource; for example, tapping
        // the pediatrics row gives id 6 and the text of R.string.dept_pediatrics. There is no
        // default, so a view id outside these cases would pass an unfilled FilterInfo on.
        switch (id){
            case R.id.activity_choose_dept_familyPlanning:
                filterInfo.setId(1).setName(getString(R.string.dept_family_planning));
                break;
            case R.id.activity_choose_dept_obstetrical:
                filterInfo.setId(2).setName(getString(R.string.dept_obstetrical));
                break;
            case R.id.activity_choose_dept_reproduction:
                filterInfo.setId(3).setName(getString(R.string.dept_reproduction));
                break;
            case R.id.activity_choose_dept_gynaecology:
                filterInfo.setId(4).setName(getString(R.string.dept_gynaecology));
                break;
            case R.id.activity_choose_dept_galactophore:
                filterInfo.setId(5).setName(getString(R.string.dept_galactophore));
                break;
            case R.id.activity_choose_dept_pediatrics:
                filterInfo.setId(6).setName(getString(R.string.dept_pediatrics));
                break;
            case R.id.activity_choose_dept_internal:
                filterInfo.setId(7).setName(getString(R.string.dept_internal));
                break;
            case R.id.activity_choose_dept_surgery:
                filterInfo.setId(8).setName(getString(R.string.dept_surgery));
                break;

        }
        // This screen stays on the back stack, so returning from the doctor list lands here again.
        ChooseDoctorActivity.start(this,filterInfo);

    }
}
