/*
 * Shows the home tab: a banner of article thumbnails fetched for the current user, a noData label,
 * and twelve entry buttons that each open another screen. initData starts the request, which runs
 * on the io scheduler and is observed on ApiClient.mainScheduler. After ResponseDataMapper, the
 * list reaches accept(List), which either shows noData or fills the banner and sets its click
 * listener. A failure goes to ErrorHandler and also shows noData, and tapping noData calls
 * initData again. The single disposable field ties the request to the fragment: each new request
 * disposes the previous one, and onDestroy disposes the last.
 */
package com.veldeVan.liRen.homepage;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.base.ui.BaseFragment;
import com.veldeVan.liRen.common.WebViewActivity;
import com.veldeVan.liRen.common.pojo.ArticleInfo;
import com.veldeVan.liRen.homepage.appt.ChooseDeptActivity;
import com.veldeVan.liRen.homepage.appt.pojo.FilterInfo;
import com.veldeVan.liRen.homepage.diagnosis.DiagnosisActivity;
import com.veldeVan.liRen.homepage.doctor.ChooseDoctorActivity;
import com.veldeVan.liRen.homepage.dynamic.DynamicActivity;
import com.veldeVan.liRen.homepage.harmony.HarmonyActivity;
import com.veldeVan.liRen.homepage.health.manage.HealthManageActivity;
import com.veldeVan.liRen.homepage.hospital.summary.HospitalSummaryActivity;
import com.veldeVan.liRen.homepage.more.function.MoreFunctionActivity;
import com.veldeVan.liRen.homepage.navigation.NavigationActivity;
import com.veldeVan.liRen.homepage.pedia.PediaActivity;
import com.veldeVan.liRen.homepage.special.SpecialActivity;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: a banner of articles plus a grid of entry buttons. The fragment itself is passed to subscribe
 * in initData, and its accept(List) fills the banner.
 */
public class HomepageFragment extends BaseFragment implements Consumer<List<ArticleInfo>> {
    /**
     * Log tag, also passed to each ErrorHandler built in initData.
     */
    private static final String TAG = "HomepageFragment";

    /**
     * Set by HomepageFragment_ViewBinding and cleared to null in its unbind().
     */
    @BindView(R.id.fragment_homepage_banner)
    Banner banner;
    /**
     * Shown after a failure or an empty result and hidden once articles arrive. Clicking it goes
     * to onNoDataClick, which retries the request.
     */
    @BindView(R.id.fragment_homepage_noData)
    TextView noData;

    /**
     * Kept so onDestroy can pass it to ApiClient.dispose. Each initData call disposes and replaces
     * it, including every retry.
     */
    private Disposable disposable;

    /**
     * The layout must contain every id that HomepageFragment_ViewBinding looks up, because its
     * required lookups fail on a missing view.
     */
    @Override
    protected int onInflate() {
        return R.layout.fragment_homepage;
    }

    /**
     * No adapter is used; the banner gets its image list directly in accept(List).
     */
    @Override
    protected void initAdapter(Context context) {
    }

    /**
     * Empty because the entry buttons and noData get their click listeners from the binding class.
     */
    @Override
    protected void initListener(Context context) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
       // Runs again on every retry from the noData view, so this request can be made more than
       // once per fragment. A retry disposes the request still in flight.
       ApiClient.dispose(disposable);
       // ResponseDataMapper turns the response into the article list passed to accept(List).
       // Because map comes after observeOn, it also runs on ApiClient.mainScheduler.
       disposable = ApiClient.homePageService().getHomePageArticles(AppPreferences.getUserId()).subscribeOn(Schedulers.io()).observeOn(ApiClient.mainScheduler)
                .map(new ResponseDataMapper())
                .subscribe(this, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A new ErrorHandler is built for each failure with the current activity.
                        // noData is then made visible so the user has a way to retry.
                        new ErrorHandler(getActivity(), TAG).accept(throwable);
                        noData.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected void initView() {
        // Banner calls this loader once for each entry in the list given to setImages, handing it
        // that entry as path.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // path is passed through as given; it is one of the thumb strings set in accept(List).
                Glide.with(context).load(path).into(imageView);
            }
        });
    }

    @Override
    @OnClick({R.id.fragment_homepage_information, R.id.fragment_homepage_appointment, R.id.fragment_homepage_diagnosis,
            R.id.fragment_homepage_department, R.id.fragment_homepage_hospitalSummary,
            R.id.fragment_homepage_specialize, R.id.fragment_homepage_encyclopedia, R.id.fragment_homepage_activity,
            R.id.fragment_homepage_harmony, R.id.fragment_homepage_healthManager, R.id.fragment_homepage_navigation,
            R.id.fragment_homepage_moreFunction})
    public void onClick(View v) {
        // getContext() is read once and shared by every case; the department case also uses it to
        // read a string resource.
        Context context = getContext();
        switch (v.getId()) {
            case R.id.fragment_homepage_information:
                // Opens a fixed chat page in WebViewActivity; unlike the banner request, it does
                // not use the user id.
                WebViewActivity.start(context, "http://chat.example/site/Chatpre.aspx?id=CHAT_ACCOUNT_ID");
                break;
            case R.id.fragment_homepage_appointment:
                ChooseDeptActivity.start(context);
                break;
            case R.id.fragment_homepage_diagnosis:
                // Some screens are opened by passing their class to openActivity, and others
                // through their own static start or launch method.
                openActivity(DiagnosisActivity.class);
                break;
            case R.id.fragment_homepage_department:
                // The filter is built here rather than chosen by the user: id 0 paired with the
                // dept_all string.
                FilterInfo allDept = new FilterInfo().setId(0).setName(context.getString(R.string.dept_all));
                ChooseDoctorActivity.start(context, allDept);
                break;
            case R.id.fragment_homepage_hospitalSummary:
                HospitalSummaryActivity.launch(context);
                break;
            case R.id.fragment_homepage_specialize:
                openActivity(SpecialActivity.class);
                break;
            case R.id.fragment_homepage_encyclopedia:
                openActivity(PediaActivity.class);
                break;
            case R.id.fragment_homepage_activity:
                openActivity(DynamicActivity.class);
                break;
            case R.id.fragment_homepage_healthManager:
                HealthManageActivity.start(context);
                break;
            case R.id.fragment_homepage_harmony:
                HarmonyActivity.start(context);
                break;
            case R.id.fragment_homepage_navigation:
                NavigationActivity.start(context);
                break;
            case R.id.fragment_homepage_moreFunction:
                openActivity(MoreFunctionActivity.class);
                break;
            // The binding only wires the ids listed in @OnClick, so no other id reaches this
            // method through it, and nothing is done here.
            default:
        }
    }

    @OnClick(R.id.fragment_homepage_noData)
    public void onNoDataClick() {
        Log.i(TAG, "onNoDataClick: ");
        // initData does not read its Bundle, so null is enough here.
        initData(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the assignment in initData, which disposed any earlier request.
        ApiClient.dispose(disposable);
    }

    @Override
    public void accept(final List<ArticleInfo> articles) throws Exception {
        // The log line includes the list's toString, so it prints every article on each response.
        Log.d(TAG, "accept() called with: banners = [" + articles + "]");

        // A null or empty list is shown the same way as a failure: noData becomes visible and the
        // banner keeps whatever it showed before.
        if (articles == null || articles.isEmpty()) {
            noData.setVisibility(View.VISIBLE);
            return;
        }

        noData.setVisibility(View.GONE);

        // Thumbnails are collected in list order, so an index into urls is the same as an index
        // into articles. For example, with three articles, tapping the second image gives position
        // 1 and opens articles.get(1)'s url.
        List<String> urls = new ArrayList<>();
        for (ArticleInfo article : articles) {
            urls.add(article.getThumb());
        }

        // Each accept replaces the images and sets a new listener. That listener captures this
        // call's articles list, so after a retry, clicks resolve against the newest list.
        banner.setImages(urls).start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // getContext() is read when the click happens, not when the listener is created.
                WebViewActivity.start(getContext(), articles.get(position).getUrl());
            }
        });
    }
}
