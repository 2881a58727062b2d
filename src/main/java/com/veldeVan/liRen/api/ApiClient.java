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

    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://service.example/api/")
            .addConverterFactory(GsonConverterFactory.create(JsonUtil.getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    public static final Scheduler mainScheduler = AndroidSchedulers.mainThread();

    public static void dispose(@Nullable Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static ApiServices.PatientApi userService() {
        return retrofit.create(ApiServices.PatientApi.class);
    }

    public static ApiServices.HomePageApi breedService() {
        return retrofit.create(ApiServices.HomePageApi.class);
    }

    public static ApiServices.GestationApi cycleService() {
        return retrofit.create(ApiServices.GestationApi.class);
    }

    public static ApiServices.DoctorApi recordService() {
        return retrofit.create(ApiServices.DoctorApi.class);
    }

    public static ApiServices.MailApi noteService() {
        return retrofit.create(ApiServices.MailApi.class);
    }

    public static ApiServices.HealthApi tipService() {
        return retrofit.create(ApiServices.HealthApi.class);
    }

    public static ApiServices.NoticeApi eduService() {
        return retrofit.create(ApiServices.NoticeApi.class);
    }

    public static ApiServices.ReminderApi classService() {
        return retrofit.create(ApiServices.ReminderApi.class);
    }

    public static ApiServices.ActivityApi calendarService() {
        return retrofit.create(ApiServices.ActivityApi.class);
    }

    public static ApiServices.ControlApi articleService() {
        return retrofit.create(ApiServices.ControlApi.class);
    }

    public static ApiServices.PackageApi settingsService() {
        return retrofit.create(ApiServices.PackageApi.class);
    }

    public static ApiServices.ArticleListApi reminderService() {
        return retrofit.create(ApiServices.ArticleListApi.class);
    }

    public static ApiServices.VersionApi weightService() {
        return retrofit.create(ApiServices.VersionApi.class);
    }

    public static ApiServices.UserApi feedbackService() {
        return retrofit.create(ApiServices.UserApi.class);
    }
}
