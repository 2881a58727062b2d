/*
 * Declares the doctor detail screen's presenter, view and model roles. The view extends the
 * model's callback, so the object that shows status also receives showDoctor or showError for a
 * doctor requested by id.
 */
package com.veldeVan.liRen.homepage.doctor.contract;

import com.veldeVan.liRen.base.callback.Callbacks;
import com.veldeVan.liRen.common.callback.StatusCallback;
import com.veldeVan.liRen.common.pojo.DoctorInfo;

public interface DoctorDetailContract {

    /**
     * destroy() releases any pending request.
     */
    interface DoctorDetailPresenter extends Callbacks.Action {
        @Override
        void destroy();

        void requestDoctor(String doctorId);
    }

    interface DoctorDetailView extends StatusCallback, DoctorDetailModel.DoctorDetailCallback {
    }

    interface DoctorDetailModel extends Callbacks.SimpleAction {
        void requestDoctor(String doctorId);

        interface DoctorDetailCallback {
            void showDoctor(DoctorInfo doctorInfo);
            void showError(Throwable throwable);
        }
    }

}
