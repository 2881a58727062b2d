/*
 * Shows the details of one appointment whose id arrives as an intent extra, and lets the user
 * cancel it, comment on it or add a notification. initData starts the fetch. accept runs on
 * ApiClient.mainScheduler and stores the first appointment in apptInfo. It then shows either the
 * comment button (done) or the cancel and notification buttons (not done), and fills the text
 * views. The click handlers read apptId and apptInfo, and onDestroy disposes both request handles.
 */
package com.veldeVan.liRen.me;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.common.pojo.ResponseInfo;
import com.veldeVan.liRen.homepage.more.function.AddNotificationActivity;
import com.veldeVan.liRen.me.pojo.MyApptInfo;
import com.veldeVan.liRen.net.DateUtil;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseCode;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.veldeVan.liRen.view.ActionBar;

import java.util.List;

/**
 * Shows one appointment fetched by id; accept fills every view from the first element of the
 * returned list.
 */
public class ApptDetailActivity extends BaseActivity implements Consumer<List<MyApptInfo>> {
    private static final String TAG = "ApptDetailActivity";
    /**
     * start and initData both use this intent key; if they disagree, initData reads null as the
     * id.
     */
    private static final String EXTRA_APPT_ID = "DATA_APPT_ID";
    @BindView(R.id.activity_appt_detail_actionBar)
    ActionBar actionBar;
    @BindView(R.id.activity_appt_detail_addNotification)
    TextView addNotification;
    @BindView(R.id.activity_apptDetail_apptNo)
    TextView apptNo;
    @BindView(R.id.activity_appt_detail_postTime)
    TextView apptTime;
    @BindView(R.id.activity_appt_detail_cancelAppt)
    TextView cancelAppt;
    @BindView(R.id.activity_appt_detail_dept)
    TextView dept;
    @BindView(R.id.activity_appt_detail_doctorNameAndTitle)
    TextView doctorNameAndTitle;
    @BindView(R.id.activity_appt_detail_patientName)
    TextView patientName;
    @BindView(R.id.activity_appt_detail_phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.activity_appt_detail_comment)
    TextView postComment;
    @BindView(R.id.activity_appt_detail_visitTime)
    TextView visitTime;
    private Disposable apptSubscription;
    private Disposable cancelSubscription;
    private MyApptInfo apptInfo;
    private String apptId;

    public static void start(Context context, String apptId) {
        Intent intent = new Intent(context, ApptDetailActivity.class);
        intent.putExtra(EXTRA_APPT_ID, apptId);
        context.startActivity(intent);
        Log.i(TAG, "start: " + apptId);
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_appt_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        apptId = getIntent().getStringExtra(EXTRA_APPT_ID);
        // map comes after observeOn, so ResponseDataMapper unwraps the response on the main
        // scheduler. The unwrapped list reaches this activity's accept, and any failure goes to
        // ErrorHandler.
        apptSubscription = ApiClient.userService().getApptInfo(apptId)
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .map(new ResponseDataMapper<List<MyApptInfo>>())
                .subscribe(this, new ErrorHandler(this, TAG));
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancelSubscription is only assigned once the cancel button has been clicked; before that
        // it is still unset here.
        ApiClient.dispose(apptSubscription);
        ApiClient.dispose(cancelSubscription);
    }


    @OnClick(R.id.activity_appt_detail_cancelAppt)
    public void onCancelApptClicked() {
        // The server message is toasted for every reply, but the screen closes only when the
        // status equals ResponseCode.SUCCESS; a request error goes to ErrorHandler instead. The
        // handle is kept so onDestroy can dispose it.
        cancelSubscription = ApiClient.userService().cancelAppt(apptId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .subscribe(new Consumer<ResponseInfo<Void>>() {
                    @Override
                    public void accept(ResponseInfo<Void> info) throws Exception {
                        showToast(info.getMsg());
                        if (info.getStatus() == ResponseCode.SUCCESS) {
                            finish();
                        }
                    }
                }, new ErrorHandler(ApptDetailActivity.this, TAG));
    }

    @OnClick(R.id.activity_appt_detail_comment)
    public void onPostCommentClicked() {
        // apptInfo is assigned only in accept, and the comment button is made visible only inside
        // accept after that assignment.
        DoctorCommentActivity.Companion.start(this, apptInfo.getDoctorId(), apptInfo.getApptId());
    }

    @OnClick(R.id.activity_appt_detail_addNotification)
    public void onAddNotificationClicked() {
        openActivity(AddNotificationActivity.class);
    }

    @Override
    public void accept(List<MyApptInfo> appts) throws Exception {
        // At least one element is expected. get(0) on an empty list throws, and RxJava then passes
        // that exception to the ErrorHandler given in initData. Only one of the two button groups
        // is made visible; nothing is hidden here, so the other group keeps the visibility its
        // layout gives it.
        apptInfo = appts.get(0);
        if (apptInfo.isDone()) {
            postComment.setVisibility(View.VISIBLE);
        } else {
            cancelAppt.setVisibility(View.VISIBLE);
            addNotification.setVisibility(View.VISIBLE);
        }
        dept.setText(apptInfo.getDoctorDept());
        doctorNameAndTitle.setText(apptInfo.getDoctorName() + " " + apptInfo.getDoctorTitle());
        patientName.setText(apptInfo.getPatientName());
        phoneNumber.setText(apptInfo.getJzrPhone());
        // apptTime is bound to the postTime view; both timestamps pass through
        // DateUtil.formatDate.
        apptTime.setText(DateUtil.formatDate(apptInfo.getApptTimestamp()));
        apptNo.setText(apptInfo.getApptNo());
        visitTime.setText(DateUtil.formatDate(apptInfo.getCzTimestamp()));
    }
}
