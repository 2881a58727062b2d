/*
 * Holds one shared Retrofit instance and hands out typed service proxies from it. It also offers
 * the main-thread scheduler and a disposal helper that screens use around their RxJava requests.
 * Callers take a service, subscribe on an IO scheduler and observe on mainScheduler. When the
 * screen goes away, they pass the returned Disposable to dispose.
 */
package com.veldeVan.liRen.api;

import android.support.annotation.Nullable;

import com.veldeVan.liRen.net.JsonUtil;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 请求工具类
 */
public class ApiClient {

    /**
     * Built once when the class loads. The base URL comes from the system property
     * liRen.apiBaseUrl if it is set, otherwise from the built-in default. Responses are parsed
     * with the app's shared Gson from JsonUtil, and the call adapter lets endpoints return RxJava
     * 2 types.
     */
    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("liRen.apiBaseUrl", "https://service.example/api/"))
            .addConverterFactory(GsonConverterFactory.create(JsonUtil.getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    /**
     * Shared so callers can move back to the Android main thread with observeOn before they touch
     * views.
     */
    public static final Scheduler mainScheduler = AndroidSchedulers.mainThread();

    /**
     * Accepts null, so it can be called before any request has started; a subscription that is
     * already disposed is left alone.
     */
    public static void dispose(@Nullable Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Each accessor calls retrofit.create, so every call builds a new proxy for its interface. All
     * proxies share the same base URL, converter and call adapter.
     */
    public static ApiService.PatientApi patientService() {
        return retrofit.create(ApiService.PatientApi.class);
    }

    public static ApiService.HomePageApi homePageService() {
        return retrofit.create(ApiService.HomePageApi.class);
    }

    public static ApiService.GestationApi gestationService() {
        return retrofit.create(ApiService.GestationApi.class);
    }

    public static ApiService.DoctorApi doctorService() {
        return retrofit.create(ApiService.DoctorApi.class);
    }

    public static ApiService.MailApi mailService() {
        return retrofit.create(ApiService.MailApi.class);
    }

    public static ApiService.HealthApi healthService() {
        return retrofit.create(ApiService.HealthApi.class);
    }

    public static ApiService.NoticeApi noticeService() {
        return retrofit.create(ApiService.NoticeApi.class);
    }

    public static ApiService.ReminderApi reminderService() {
        return retrofit.create(ApiService.ReminderApi.class);
    }

    public static ApiService.ActivityApi activityService() {
        return retrofit.create(ApiService.ActivityApi.class);
    }

    public static ApiService.PackageApi packageService() {
        return retrofit.create(ApiService.PackageApi.class);
    }

    public static ApiService.ControlApi controlService() {
        return retrofit.create(ApiService.ControlApi.class);
    }

    public static ApiService.ArticleListApi articleListService() {
        return retrofit.create(ApiService.ArticleListApi.class);
    }

    public static ApiService.VersionApi versionService() {
        return retrofit.create(ApiService.VersionApi.class);
    }

    public static ApiService.UserApi userService() {
        return retrofit.create(ApiService.UserApi.class);
    }
}
