/*
 * Fetches one doctor by id together with the stored user id, running on the io scheduler and
 * delivering on ApiClient.mainScheduler, and keeps the subscription so that destroy can cancel it.
 */
package com.veldeVan.liRen.homepage.doctor.presenter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.support.annotation.NonNull;

import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.common.callback.StatusCallback;
import com.veldeVan.liRen.common.pojo.DoctorInfo;
import com.veldeVan.liRen.homepage.doctor.contract.DoctorDetailContract;
import com.veldeVan.liRen.net.ResponseDataMapper;

/**
 * Loads one doctor for the current user. The status view gets onLoading, then onComplete or
 * onFailed.
 */
public class DoctorDetailPresenterImpl implements DoctorDetailContract.DoctorDetailModel {

    /**
     * callback receives showDoctor or showError and baseView receives the status calls; the
     * delegate passes one view for both.
     */
    private final DoctorDetailContract.DoctorDetailModel.DoctorDetailCallback callback;
    private final StatusCallback baseView;
    private Disposable doctorDisposable;

    public DoctorDetailPresenterImpl(@NonNull final DoctorDetailContract.DoctorDetailModel.DoctorDetailCallback callback, final StatusCallback baseView) {
        this.callback = callback;
        this.baseView = baseView;
    }

    @Override
    public void destroy() {
        // The field is not cleared, so a later requestDoctor stores a new handle and still works.
        ApiClient.dispose(doctorDisposable);
    }

    @Override
    public void requestDoctor(final String doctorId) {
        baseView.onLoading();
        // Each call replaces the stored handle, so destroy() cancels only the most recent request.
        doctorDisposable = ApiClient.doctorService()
                .getDoctor(AppPreferences.getUserId(), doctorId)
                .map(new ResponseDataMapper<DoctorInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .subscribe(new Consumer<DoctorInfo>() {
                    @Override
                    public void accept(final DoctorInfo doctorInfo) throws Exception {
                        // Runs on the main scheduler after ResponseDataMapper has produced the
                        // DoctorInfo, and the doctor is shown before onComplete so the view has
                        // its data when loading ends.
                        callback.showDoctor(doctorInfo);
                        baseView.onComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        // Network errors, mapping errors and exceptions thrown by the success
                        // consumer all arrive here, and showError precedes onFailed.
                        callback.showError(throwable);
                        baseView.onFailed();
                    }
                });
    }
}
