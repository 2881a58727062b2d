/*
 * Renders the visit-schedule tab. initData reads the DoctorInfo from the fragment's arguments, and
 * initView lists the doctor's visit records through a VisitInfoAdapter. When records exist, they
 * are sorted and the tip for no visit info is hidden. Otherwise the list gets no adapter and the
 * tip keeps the visibility its layout gives it.
 */
package com.veldeVan.liRen.homepage.doctor;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.base.ui.BaseFragment;
import com.veldeVan.liRen.common.pojo.DoctorInfo;
import com.veldeVan.liRen.homepage.doctor.adapter.VisitInfoAdapter;
import com.veldeVan.liRen.homepage.doctor.model.VisitRecord;

import java.util.ArrayList;
import java.util.Collections;

public class VisitInfoFragment extends BaseFragment {
    private static final String DATA_DOCTOR_KEY = "DATA_DOCTOR";
    private DoctorInfo doctorInfo;

    @BindView(R.id.fragment_doctor_profile_appt_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_doctor_profile_appt_tip)
    TextView noVisitInfo;

    public static VisitInfoFragment newInstance(DoctorInfo doctorInfo) {
        VisitInfoFragment fragment = new VisitInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(DATA_DOCTOR_KEY, doctorInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int onInflate() {
        return R.layout.fragment_doctor_profile_appointment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        doctorInfo = (DoctorInfo) args.getSerializable(DATA_DOCTOR_KEY);
    }

    @Override
    protected void initView() {
        ArrayList<VisitRecord> visitRecords = doctorInfo.getVisitInfos();
        // Null and empty lists take the same path: no adapter is set and noVisitInfo is left
        // untouched.
        if (visitRecords != null && !visitRecords.isEmpty()) {
            // Sorted in place by VisitRecord's natural ordering, the same ordering the activity's
            // quick appointment uses to pick its first record.
            Collections.sort(visitRecords);
            // The adapter also gets the whole DoctorInfo along with the records.
            recyclerView.setAdapter(new VisitInfoAdapter(visitRecords, getContext(), doctorInfo));
            noVisitInfo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initAdapter(Context context) {

    }

    @Override
    protected void initListener(Context context) {

    }
}
