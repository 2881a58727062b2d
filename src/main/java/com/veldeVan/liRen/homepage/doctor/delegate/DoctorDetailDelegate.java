/*
 * Forwards the detail screen's presenter calls to DoctorDetailPresenterImpl, which is built with
 * the view serving as both doctor callback and status callback.
 */
package com.veldeVan.liRen.homepage.doctor.delegate;

import com.veldeVan.liRen.homepage.doctor.contract.DoctorDetailContract;
import com.veldeVan.liRen.homepage.doctor.presenter.DoctorDetailPresenterImpl;

public class DoctorDetailDelegate implements DoctorDetailContract.DoctorDetailPresenter {

    private DoctorDetailContract.DoctorDetailModel presenter;

    public DoctorDetailDelegate(DoctorDetailContract.DoctorDetailView view) {
        presenter = new DoctorDetailPresenterImpl(view, view);
    }

    @Override
    public void destroy() {
        // Disposes the in-flight request but keeps the presenter, so requestDoctor still works
        // after this.
        presenter.destroy();
    }

    @Override
    public void requestDoctor(final String doctorId) {
        presenter.requestDoctor(doctorId);
    }
}
