/*
 * Declares the three roles of the doctor-choosing screen: the presenter the screen calls, the view
 * that receives results and status, and the listener that does the loading. The view extends the
 * listener's callback, so one view object receives department filters, title filters, filter
 * errors and the doctor list.
 */
package com.veldeVan.liRen.homepage.doctor.contract;

import android.content.Context;

import com.veldeVan.liRen.base.callback.Callbacks;
import com.veldeVan.liRen.common.callback.DoctorListCallback;
import com.veldeVan.liRen.common.callback.StatusCallback;
import com.veldeVan.liRen.homepage.appt.pojo.FilterInfo;

import java.util.List;

public interface ChooseDoctorContract {

    interface ChooseDoctorPresenter extends Callbacks.CombinedAction {
        void requestDoctors(final int deptId, final int titleId);
    }

    interface ChooseDoctorView extends Callbacks.ContextProvider, StatusCallback,
            ChooseDoctorListener.ChooseDoctorCallback {
    }

    interface ChooseDoctorListener extends Callbacks.SimpleAction {
        /**
         * The Context lets the implementation read localized labels for the filter lists.
         */
        void requestDeptAndTitleFilters(final Context context);
        void requestDoctors(final int deptId, final int titleId);

        interface ChooseDoctorCallback extends DoctorListCallback {
            void showDeptFilters(final List<FilterInfo> infoList);
            void showTitleFilters(final List<FilterInfo> infoList);
            void showFilterError(final Throwable throwable);
        }
    }

}
