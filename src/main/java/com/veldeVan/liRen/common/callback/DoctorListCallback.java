/*
 * Receives the outcome of loading doctors: the list on success, or the Throwable on failure.
 */
package com.veldeVan.liRen.common.callback;

import com.veldeVan.liRen.common.pojo.DoctorInfo;

import java.util.List;

public interface DoctorListCallback {
    void onSuccess(List<DoctorInfo> doctors);
    void onError(Throwable e);
}
