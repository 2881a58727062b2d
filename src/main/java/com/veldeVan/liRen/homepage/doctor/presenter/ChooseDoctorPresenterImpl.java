/*
 * Loads the department filters, then the title filters, and separately the doctor list for the
 * choose-doctor screen, running network work on the io scheduler and callbacks on
 * ApiClient.mainScheduler. Each filter list gets an 'all' entry at index 0 whose doctor count is
 * the sum of that list. The two Disposable fields hold the latest subscriptions so that destroy
 * can cancel them.
 */
package com.veldeVan.liRen.homepage.doctor.presenter;

import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import android.content.Context;
import android.util.Log;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.common.callback.StatusCallback;
import com.veldeVan.liRen.common.pojo.DoctorInfo;
import com.veldeVan.liRen.common.pojo.ResponseInfo;
import com.veldeVan.liRen.homepage.appt.pojo.FilterInfo;
import com.veldeVan.liRen.homepage.doctor.contract.ChooseDoctorContract;
import com.veldeVan.liRen.net.ResponseDataMapper;

import java.util.List;

public class ChooseDoctorPresenterImpl implements ChooseDoctorContract.ChooseDoctorListener {

    private static final String TAG = "ChooseDoctorModel";

    /**
     * callback receives the data and baseView receives the loading status; the delegate passes the
     * same view for both.
     */
    private final ChooseDoctorContract.ChooseDoctorListener.ChooseDoctorCallback callback;
    private final StatusCallback baseView;

    /**
     * Covers both filter requests, because they are chained into one subscription.
     */
    private Disposable deptFilterDisposable;
    private Disposable doctorDisposable;

    /**
     * The lists last shown, each including its prepended 'all' entry.
     */
    private List<FilterInfo> deptFilters;
    private List<FilterInfo> titleFilters;

    public ChooseDoctorPresenterImpl(final ChooseDoctorContract.ChooseDoctorListener.ChooseDoctorCallback callback, final StatusCallback baseView) {
        this.callback = callback;
        this.baseView = baseView;
    }

    @Override
    public void requestDeptAndTitleFilters(final Context context) {
        Log.d(TAG, "onRequestDeptAndTitleFilters: ");

        // If either filter request errors, onFailed follows this onLoading. On success, results
        // reach the view only through showDeptFilters and showTitleFilters.
        baseView.onLoading();
        // The outer subscribeOn applies to getDepartments, the source of the chain, while the
        // inner title request has its own subscribeOn.
        deptFilterDisposable = ApiClient.doctorService()
                .getDepartments()
                .map(new ResponseDataMapper<List<FilterInfo>>())
                .observeOn(ApiClient.mainScheduler)
                .flatMap(new Function<List<FilterInfo>, ObservableSource<ResponseInfo<List<FilterInfo>>>>() {
                    @Override
                    public ObservableSource<ResponseInfo<List<FilterInfo>>> apply(final List<FilterInfo> infoList) throws Exception {
                        // Runs on the main scheduler because of the observeOn above, so
                        // showDeptFilters is called on that thread before the title request
                        // starts.
                        final int count = countDoctors(infoList);
                        // The 'all' entry uses id 0; for example, counts 3 and 5 give an 'all'
                        // entry with 8 and a list of size 3. The list must be mutable, because add
                        // is called on it.
                        infoList.add(0, new FilterInfo().setId(0).setName(context.getString(R.string.dept_all)).setDoctorCount(count));
                        deptFilters = infoList;
                        callback.showDeptFilters(deptFilters);
                        // The chain is on the main thread at this point, so the title request is
                        // moved back onto io.
                        return ApiClient.doctorService().getTitles().subscribeOn(Schedulers.io());
                    }
                })
                .map(new ResponseDataMapper<List<FilterInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .subscribe(new Consumer<List<FilterInfo>>() {
                    @Override
                    public void accept(final List<FilterInfo> infoList) throws Exception {
                        final int count = countDoctors(infoList);
                        infoList.add(0, new FilterInfo().setId(0).setName(context.getString(R.string.title_all)).setDoctorCount(count));
                        titleFilters = infoList;
                        callback.showTitleFilters(titleFilters);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        // A failure in either request, or in the 'all' entry code, ends here, so
                        // department filters may already be shown when this runs.
                        callback.showFilterError(throwable);
                        baseView.onFailed();
                    }
                });

    }

    @Override
    public void requestDoctors(final int deptId, final int titleId) {
        Log.d(TAG, "onRequestDoctors: ");
        // deptId and titleId are sent as given, together with the stored user id.
        baseView.onLoading();
        // Each call replaces doctorDisposable, so destroy cancels only the most recent doctor
        // request, and earlier ones can still call back.
        doctorDisposable = ApiClient.doctorService()
                .getDoctors(AppPreferences.getUserId(), deptId, titleId)
                .map(new ResponseDataMapper<List<DoctorInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .subscribe(new Consumer<List<DoctorInfo>>() {
                    @Override
                    public void accept(final List<DoctorInfo> doctorInfoList) throws Exception {
                        // The list goes to onSuccess first, and onComplete then ends the loading
                        // state.
                        callback.onSuccess(doctorInfoList);
                        baseView.onComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        callback.onError(throwable);
                        baseView.onFailed();
                    }
                });
    }

    /**
     * Sums getDoctorCount over the list; an empty list yields 0.
     */
    private int countDoctors(final List<FilterInfo> filterInfoList) {
        int count = 0;
        for (FilterInfo filterInfo : filterInfoList) {
            count += filterInfo.getDoctorCount();
        }
        return count;
    }

    @Override
    public void destroy() {
        ApiClient.dispose(deptFilterDisposable);
        ApiClient.dispose(doctorDisposable);
        // The fields are cleared after disposal, and later requests store fresh handles.
        deptFilterDisposable = null;
        doctorDisposable = null;
    }
}
