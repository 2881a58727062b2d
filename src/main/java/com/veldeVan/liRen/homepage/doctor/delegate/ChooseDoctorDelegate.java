/*
 * Adapts the screen-facing presenter interface onto ChooseDoctorPresenterImpl and keeps the view
 * so start can hand over its Context.
 */
package com.veldeVan.liRen.homepage.doctor.delegate;

import com.veldeVan.liRen.homepage.doctor.contract.ChooseDoctorContract;
import com.veldeVan.liRen.homepage.doctor.presenter.ChooseDoctorPresenterImpl;

public class ChooseDoctorDelegate implements ChooseDoctorContract.ChooseDoctorPresenter {

    private ChooseDoctorContract.ChooseDoctorView view;
    private ChooseDoctorContract.ChooseDoctorListener presenter;

    public ChooseDoctorDelegate(ChooseDoctorContract.ChooseDoctorView view) {
        // The view serves as both the result callback and the status callback.
        this.presenter = new ChooseDoctorPresenterImpl(view, view);
        this.view = view;
    }

    @Override
    public void start() {
        // Starting loads the department and title filters, and the view's context supplies the
        // labels of the 'all' entries.
        presenter.requestDeptAndTitleFilters(view.provideContext());
    }

    @Override
    public void requestDoctors(final int deptId, final int titleId) {
        presenter.requestDoctors(deptId, titleId);
    }

    @Override
    public void destroy() {
        // Pending requests are cancelled before the references are dropped, so no other method may
        // be called on this delegate afterwards.
        presenter.destroy();
        presenter = null;
        view = null;
    }

}
