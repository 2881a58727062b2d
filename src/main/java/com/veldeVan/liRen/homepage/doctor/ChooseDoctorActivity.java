/*
 * Lets the user pick a doctor within a department, with department and title filters. The
 * launching code passes the chosen department as a FilterInfo, which sets the initial deptId,
 * while titleId starts at 0. ChooseDoctorDelegate delivers the filter lists, the doctor list and
 * the loading states back through the view callbacks. The first doctor request is made once the
 * title filters arrive. Each later selection in the filter overlay updates deptId or titleId and
 * requests again. A cover image shows loading or failure, and after a failure a tap on it retries.
 */
package com.veldeVan.liRen.homepage.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.common.adapter.DoctorAdapter;
import com.veldeVan.liRen.common.exception.ServerErrorException;
import com.veldeVan.liRen.common.pojo.DoctorInfo;
import com.veldeVan.liRen.homepage.appt.pojo.FilterInfo;
import com.veldeVan.liRen.homepage.diagnosis.SearchActivity;
import com.veldeVan.liRen.homepage.doctor.adapter.FilterAdapter;
import com.veldeVan.liRen.homepage.doctor.contract.ChooseDoctorContract;
import com.veldeVan.liRen.homepage.doctor.delegate.ChooseDoctorDelegate;
import com.veldeVan.liRen.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 在预约挂号科室模块选择医生
 */

public class ChooseDoctorActivity extends BaseActivity implements ChooseDoctorContract.ChooseDoctorView {

    private static final String TAG = "ChooseDoctorActivity";

    /**
     * Intent key for the department FilterInfo, written by start() and read back with
     * getSerializableExtra in initData().
     */
    private static final String EXTRA_CHOSEN_DEPT = "DATA_CHOSEN_DEPT";
    /**
     * These tags mark which filter a TextView is. setFilterActive() and FilterSelectListener
     * branch on them, so initView() must set them before any click.
     */
    private static final String TAG_DEPT = "TAG_DEPT";
    /**
     * Both tags are set in initView(). setFilterActive() and FilterSelectListener would otherwise
     * call equals on a null tag.
     */
    private static final String TAG_TITLE = "TAG_TITLE";
    /**
     * Created in initData(), used by onResume() and the click handlers, then destroyed and nulled
     * in onDestroy().
     */
    private ChooseDoctorContract.ChooseDoctorPresenter presenter;
    private DoctorAdapter doctorAdapter;

    @BindView(R.id.activity_choose_doctor_cover)
    ImageView cover;
    @BindView(R.id.activity_choose_doctor_actionBar)
    ActionBar actionBar;
    @BindView(R.id.activity_choose_doctor_filterListContainer)
    FrameLayout fFilterListContainer;
    @BindView(R.id.activity_choose_doctor_recyclerView)
    RecyclerView rvDoctorList;
    @BindView(R.id.activity_choose_doctor_filterDept)
    TextView tvDeptFilter;
    @BindView(R.id.activity_choose_doctor_filterTitle)
    TextView tvTitleFilter;
    @BindView(R.id.activity_choose_doctor_filterRecyclerView)
    RecyclerView filterRecyclerView;
    /**
     * These stay null until the presenter calls showDeptFilters/showTitleFilters. Until then,
     * showFilterList hands null to FilterAdapter.
     */
    private List<FilterInfo> deptFilters;
    private List<FilterInfo> titleFilters;
    /**
     * The current selection, sent with every requestDoctors call. Each is changed only by
     * FilterSelectListener after its initial value is set in initData().
     */
    private int deptId;
    private int titleId;
    /**
     * Resolved once in initData() and reused by setFilterActive() to switch a filter between its
     * normal and highlighted text colour.
     */
    private int normalColor;
    private int highlightColor;

    /**
     * The FilterInfo travels as a Serializable extra, and initData() casts it back.
     */
    public static void start(Context context, @NonNull FilterInfo deptFilterInfo) {
        Intent intent = new Intent(context, ChooseDoctorActivity.class);
        intent.putExtra(EXTRA_CHOSEN_DEPT, deptFilterInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the presenter must exist before the first
        // onResume().
        presenter.start();
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_choose_doctor;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        normalColor = ContextCompat.getColor(this, R.color.color3);
        highlightColor = ContextCompat.getColor(this, R.color.colorPrimary);
        // Without this extra, deptFilterInfo is null and getName() throws. The department's name
        // labels the filter, and its id seeds deptId.
        FilterInfo deptFilterInfo = (FilterInfo) getIntent().getSerializableExtra(EXTRA_CHOSEN_DEPT);
        tvDeptFilter.setText(deptFilterInfo.getName());
        deptId = deptFilterInfo.getId();
        titleId = 0;
        presenter = new ChooseDoctorDelegate(this);
    }

    @Override
    protected void initView() {
        tvDeptFilter.setTag(TAG_DEPT);
        tvTitleFilter.setTag(TAG_TITLE);
    }

    @Override
    protected void initListener() {
        // Starts with an empty list. onSuccess() later replaces the data.
        doctorAdapter = new DoctorAdapter(new ArrayList<DoctorInfo>(0), this,true);
        rvDoctorList.setAdapter(doctorAdapter);
    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new FinishClickListener());
        // Hides the filter overlay before opening SearchActivity, so it is not still open when the
        // user comes back.
        actionBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fFilterListContainer.setVisibility(View.INVISIBLE);
                openActivity(SearchActivity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        presenter = null;
    }

    @Override
    public void showDeptFilters(List<FilterInfo> filters) {
        Log.d(TAG, "onGetDeptFilters: ");
        // Only stores the list. The doctor request waits for the title filters.
        deptFilters = filters;
    }

    @Override
    public void showTitleFilters(List<FilterInfo> filters) {
        Log.d(TAG, "onGetTitleFilters: ");
        titleFilters = filters;
        // Makes the first doctor request with the initial deptId and titleId 0, so the doctor list
        // loads only after the title filters have arrived.
        presenter.requestDoctors(deptId, titleId);
    }

    @Override
    public void showFilterError(Throwable throwable) {
        showErrorToast(throwable);
        Log.e(TAG, "onGetFilterFailed: ", throwable);
    }

    @Override
    public void onSuccess(List<DoctorInfo> doctorInfos) {
        doctorAdapter.setData(doctorInfos);
        Log.d(TAG, "onGetDoctors: ");
    }

    @Override
    public void onError(Throwable throwable) {
        showErrorToast(throwable);
        Log.e(TAG, "onGetDoctorsFailed: ", throwable);
    }

    private void showErrorToast(Throwable throwable) {
        // A ServerErrorException shows its own message. Any other failure shows the generic
        // network-error string.
        if (throwable instanceof ServerErrorException) {
            showToast(throwable.getMessage());
        } else {
            showToast(R.string.toast_network_error);
        }
    }

    @OnClick(R.id.activity_choose_doctor_filterListContainer) // 点击筛选医生列表下的空白
    public void onFilterListContainerClicked() {
        // Closes the overlay and turns both arrows back down without changing the selection.
        setFilterActive(tvDeptFilter, false);
        setFilterActive(tvTitleFilter, false);
        fFilterListContainer.setVisibility(View.INVISIBLE);
        Log.i(TAG, "onFilterListContainerClicked: ");
    }

    @OnClick(R.id.activity_choose_doctor_filterDept) // 点击筛选医生的科室
    public void onFilterDeptClicked(TextView view) {
        // Highlights the department filter, resets the title filter, and lists the department
        // options, so that only one filter appears active at a time.
        setFilterActive(tvDeptFilter, true);
        setFilterActive(tvTitleFilter, false);
        showFilterList(view, deptFilters);
        Log.i(TAG, "onFilterDeptClicked: ");
    }

    @OnClick(R.id.activity_choose_doctor_filterTitle) // 点击筛选医生的职称
    public void onFilterTitleClicked(TextView view) {
        setFilterActive(tvDeptFilter, false);
        setFilterActive(tvTitleFilter, true);
        showFilterList(view, titleFilters);
        Log.i(TAG, "onFilterTitleClicked: ");
    }

    private void showFilterList(TextView view, List<FilterInfo> filters) {
        fFilterListContainer.setVisibility(View.VISIBLE);
        // Builds a fresh adapter on each open, bound to the tapped TextView, so that a selection
        // updates that filter's id and label.
        filterRecyclerView.setAdapter(new FilterAdapter(filters, this, new FilterSelectListener(view)));
        Log.i(TAG, "onFilterClicked: ");
    }

    private void setFilterActive(TextView view, boolean active) {
        // Only TAG_DEPT is tested, so any other tag styles the title filter. For example,
        // setFilterActive(tvTitleFilter, true) takes the else branch and gives the title text
        // colorPrimary with the up arrow.
        int drawableRes = active ? R.mipmap.choose_doctor_arrow_up : R.mipmap.choose_doctor_arrow_down;
        // getTag() must be non-null here, which initView() ensures.
        if (view.getTag().equals(TAG_DEPT)) {
            tvDeptFilter.setTextColor(active ? highlightColor : normalColor);
            tvDeptFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
        } else {
            tvTitleFilter.setTextColor(active ? highlightColor : normalColor);
            tvTitleFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
        }
    }

    @OnClick(R.id.activity_choose_doctor_cover)
    public void onCoverClicked(View view) {
        // Reachable only while the cover is enabled. onLoading() disables it and onFailed()
        // re-enables it, so taps retry only after a failure.
        presenter.requestDoctors(deptId, titleId);
        Log.i(TAG, "onCoverClicked: ");
    }

    @Override
    public void onLoading() {
        // Shows the loading GIF over the list and disables the cover, which blocks retries while a
        // request is running.
        Glide.with(this).load(R.mipmap.loading).asGif().into(cover);
        cover.setVisibility(View.VISIBLE);
        cover.setEnabled(false);
        Log.d(TAG, "onLoading: ");
    }

    @Override
    public void onComplete() {
        // Hides the cover without changing its enabled state. The next onLoading() disables it
        // again.
        cover.setVisibility(View.GONE);
        Log.d(TAG, "onLoadingSuccess: ");
    }

    @Override
    public void onFailed() {
        // DiskCacheStrategy.SOURCE caches the original image data for the failure image.
        Glide.with(this).load(R.mipmap.loading_failed).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(cover);
        cover.setVisibility(View.VISIBLE);
        cover.setEnabled(true);
        Log.d(TAG, "onLoadingFailed: ");
    }

    @Override
    @NonNull
    public Context provideContext() {
        return this;
    }

    /**
     * One instance is made per overlay opening, holding the filter TextView it belongs to.
     */
    private class FilterSelectListener implements FilterAdapter.OnFilterItemClickListener {

        private final TextView view;

        FilterSelectListener(TextView view) {
            this.view = view;
        }

        @Override
        public void onItemClicked(@NonNull FilterInfo info) {
            // The tag decides which id changes. For example, picking a title option with id 3 sets
            // titleId = 3, keeps deptId, and requests requestDoctors(deptId, 3). With an unknown
            // tag, neither id changes, but the label and request still happen.
            Object tag = view.getTag();
            if (tag.equals(TAG_DEPT)) {
                deptId = info.getId();
            } else if (tag.equals(TAG_TITLE)) {
                titleId = info.getId();
            }
            view.setText(info.getName());
            fFilterListContainer.setVisibility(View.INVISIBLE);
            setFilterActive(view, false);
            presenter.requestDoctors(deptId, titleId);
            Log.i(TAG, "onItemClicked: deptId = " + deptId + ", titleId = " + titleId);
        }
    }
}
