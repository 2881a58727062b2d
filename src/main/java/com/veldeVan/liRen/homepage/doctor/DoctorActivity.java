/*
 * Shows one doctor's profile. The id from the launching intent goes to a DoctorDetailDelegate
 * presenter, which reports back through onLoading, onComplete, onFailed, showDoctor and showError.
 * The cover image serves as the loading indicator and, when tapped, retries the request.
 * showDoctor stores the loaded DoctorInfo, fills the header views and builds the two-tab pager.
 * The quick-appointment and favorite handlers then run their own ApiClient requests on the io
 * scheduler and handle replies on ApiClient.mainScheduler, keeping the Disposables in fields so
 * onDestroy can cancel them along with the presenter.
 */
package com.veldeVan.liRen.homepage.doctor;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.adapter.FragmentPagerAdapter;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.base.ui.BaseFragment;
import com.veldeVan.liRen.common.WebViewActivity;
import com.veldeVan.liRen.common.pojo.DoctorInfo;
import com.veldeVan.liRen.common.pojo.ResponseInfo;
import com.veldeVan.liRen.homepage.appt.ConfirmApptActivity;
import com.veldeVan.liRen.homepage.appt.pojo.PatientInfo;
import com.veldeVan.liRen.homepage.doctor.contract.DoctorDetailContract;
import com.veldeVan.liRen.homepage.doctor.delegate.DoctorDetailDelegate;
import com.veldeVan.liRen.homepage.doctor.model.VisitRecord;
import com.veldeVan.liRen.login.LoginActivity;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseCode;
import com.veldeVan.liRen.view.ActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 医生详情界面
 */

public class DoctorActivity extends BaseActivity implements DoctorDetailContract.DoctorDetailView {
    private static final String TAG = "DoctorActivity";
    /**
     * Extra key under which start stores the doctor id and initData reads it back; the two tab
     * fragments use the same string as their own argument key.
     */
    private static final String DATA_DOCTOR_KEY = "DATA_DOCTOR";
    /**
     * Created in initData before the first request and released in onDestroy.
     */
    private DoctorDetailContract.DoctorDetailPresenter presenter;

    @BindView(R.id.activity_doctor_profile_state) TextView state;
    @BindView(R.id.activity_doctor_profile_title) TextView title;
    @BindView(R.id.activity_doctor_profile_cover) ImageView cover;
    @BindView(R.id.activity_doctor_profile_fast_appt) View fastAppt;
    @BindView(R.id.activity_doctor_profile_name) TextView name;
    @BindView(R.id.activity_doctor_profile_avatar) CircleImageView avatar;
    @BindView(R.id.activity_doctor_profile_isFavorite) CheckBox isFav;
    @BindView(R.id.activity_doctor_profile_tabLayout) TabLayout tabLayout;
    @BindView(R.id.activity_doctor_profile_viewPager) ViewPager viewPager;
    @BindView(R.id.activity_doctor_profile_actionBar) ActionBar actionBar;
    // 记录disposable
    private Disposable favoriteDisposable;
    private Disposable fastApptDisposable;
    /**
     * Set only by showDoctor, so it stays null until the first successful load; the
     * quick-appointment handler reads its visit list.
     */
    private DoctorInfo doctorInfo;
    /**
     * Kept so a tap on the cover can repeat the request and the favorite call can name the doctor.
     */
    private String doctorId;

    /**
     * 启动该Activity
     * @param context   上下文
     * @param doctorId  医生id
     */
    public static void start(Context context, String doctorId){
        Intent intent = new Intent(context, DoctorActivity.class);
        // The id is the only data passed along; everything else is fetched again by initData.
        intent.putExtra(DATA_DOCTOR_KEY, doctorId);
        context.startActivity(intent);
        Log.i(TAG, "start: " + doctorId);
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_doctor_profile;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 初始化数据
        presenter = new DoctorDetailDelegate(this); // 实例化presenter
        doctorId = getIntent().getStringExtra(DATA_DOCTOR_KEY); // 拿到数据
        presenter.requestDoctor(doctorId); // 向服务器申请数据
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
        // Releases the presenter; the two dispose calls below receive the Disposables of the
        // latest favorite and quick-appointment requests, which are still null if those buttons
        // were never tapped.
        presenter.destroy();
        // 销毁接口请求
        ApiClient.dispose(favoriteDisposable);
        ApiClient.dispose(fastApptDisposable);
    }

    @OnClick(R.id.activity_doctor_profile_fast_appt)
    void onFastApptClicked() {
        // 快速预约
        ArrayList<VisitRecord> visitInfos = doctorInfo.getVisitInfos();
        // A null or empty visit list stops here with a toast, and no request is made.
        if (visitInfos == null || visitInfos.isEmpty()){
            showToast("暂无出诊信息");
            return;
        }

        // Sorts the list in place by VisitRecord's natural ordering (the call requires it to be
        // Comparable), so get(0) is the record that orders first; anyone else holding this list
        // sees the new order.
        Collections.sort(visitInfos);
        // 默认设置为第一条预约信息
        final VisitRecord visitRecord = visitInfos.get(0);

        // Fetches the current user's default patient on the io scheduler and handles the reply on
        // ApiClient.mainScheduler, where starting activities and toasts are done.
        fastApptDisposable =
                ApiClient.patientService().getDefaultPatient(AppPreferences.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .subscribe(new Consumer<ResponseInfo<PatientInfo>>() {
                    @Override
                    public void accept(ResponseInfo<PatientInfo> response) throws Exception {
                        Log.d(TAG, "accept: get default patient: " + response);
                        // Three statuses lead to confirmation, and each passes whatever getData()
                        // holds for that status, including NO_DEFAULT_PATIENT and NO_DATA.
                        // LOGIN_REQUIRED opens login, and any other status shows the server's
                        // message.
                        switch (response.getStatus()) {
                            case ResponseCode.NO_DEFAULT_PATIENT:
                            case ResponseCode.SUCCESS:
                            case ResponseCode.NO_DATA:
                                //跳转到ConfirmApptActivity
                                ConfirmApptActivity.start(DoctorActivity.this, doctorInfo, visitRecord, response.getData());
                                break;
                            case ResponseCode.LOGIN_REQUIRED:
                                LoginActivity.start(DoctorActivity.this);
                                break;
                            default:
                                showToast(response.getMsg());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a failure of the request itself lands here, as opposed to a
                        // non-success status; it shows the network-error toast.
                        showToast(R.string.toast_network_error);
                        Log.e(TAG, "accept: ", throwable);
                    }
                });
    }

    @OnClick(R.id.activity_doctor_profile_consult)
    public void onConsultClicked() {
        // 在线咨询
        WebViewActivity.start(this, "http://kfx.zoossoft.cn/LR/Chatpre.aspx?id=YOUR_CHAT_ID");
    }

    @Override
    public void onLoading() {
        // 加载中
        Glide.with(this)
                .load(R.mipmap.loading)
                .asGif()
                .into(cover);
        Log.d(TAG, "onLoading: ");
    }

    @Override
    public void onComplete() {
        // 加载成功
        cover.setVisibility(View.GONE);
        Log.d(TAG, "onLoadingSuccess: ");
    }

    @Override
    public void onFailed() {
        // 加载失败
        Glide.with(this)
                .load(R.mipmap.loading_failed)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(cover);
        Log.d(TAG, "onLoadingFailed: ");

    }

    @OnClick(R.id.activity_doctor_profile_cover)
    public void onCoverClicked() {
        // 重新从服务器申请数据
        presenter.requestDoctor(doctorId);
        Log.i(TAG, "onCoverClicked: ");
    }

    @OnClick(R.id.activity_doctor_profile_isFavorite)
    public void onIsFavClick() {
        // 收藏该医生
        favoriteDisposable =
                ApiClient.doctorService().setFavoriteDoctor(AppPreferences.getUserId(), doctorId, isFav.isChecked() ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .subscribe(new Consumer<ResponseInfo<Void>>() {
                    @Override
                    public void accept(ResponseInfo<Void> response) throws Exception {
                        Log.d(TAG, "accept: setFavoriteDoctor: " + response);
                        showToast(response.getMsg());
                        // 如果操作失败
                        int status = response.getStatus();
                        // Any status other than SUCCESS reverts the toggle so the box matches the
                        // server again. The server message is shown in both cases, and
                        // LOGIN_REQUIRED also opens login.
                        if (status != ResponseCode.SUCCESS) {
                            // 取消收藏动作
                            isFav.setChecked(!isFav.isChecked());
                            if (status == ResponseCode.LOGIN_REQUIRED) {
                                // 跳转到登陆界面
                                LoginActivity.start(DoctorActivity.this);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(R.string.toast_network_error);
                        // Nothing was saved, so the box flips back as on a refused request.
                        isFav.setChecked(!isFav.isChecked());
                        Log.e(TAG, "accept: ", throwable);
                    }
                });
    }

    @Override
    public void showDoctor(DoctorInfo doctorInfo) {
        // 获取到医生相信后显示数据
        Log.d(TAG, "onGetDoctor: " + doctorInfo);
        this.doctorInfo = doctorInfo;
        // 医生头像
        Glide.with(this)
                .load(doctorInfo.getAvatar())
                .into(avatar);
        // 医生姓名
        name.setText(doctorInfo.getName());
        // 收藏状态
        isFav.setChecked(doctorInfo.isFav());
        // 医生职称
        title.setText(doctorInfo.getTitle());
        // 预约和收藏状态
        String stateFormat = "预约" + doctorInfo.getApptCounts() + "  |  " + "收藏" + doctorInfo.getCollectCounts();
        state.setText(stateFormat);
        // 加载 ViewPager 中 Fragment
        BaseFragment[] fragments = new BaseFragment[]{
                DoctorDetailFragment.newInstance(doctorInfo),
                VisitInfoFragment.newInstance(doctorInfo)
        };
        // Fragment 对应的标题
        String[] titles = {
                "医生简介",
                "出诊信息"
        };
        // 设置 viewPager
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // 加载 tabLayout
        tabLayout.setupWithViewPager(viewPager, true);
        // 界面加载完毕, 激活快速预约
        fastAppt.setEnabled(true);
    }

    @Override
    public void showError(Throwable e) {
        new ErrorHandler(this, TAG).accept(e);
    }
}
