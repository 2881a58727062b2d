/*
 * Connects HomepageFragment to its inflated view. The constructor looks up each required view in
 * source, assigns banner and noData onto the fragment, and attaches a debouncing click listener to
 * noData and to each of the twelve entry buttons. noData's listener calls onNoDataClick; every
 * entry's listener calls the shared onClick(View), which picks the screen from the view id.
 * unbind() reverses all of this and can run only once, because it clears target and throws when
 * target is already null.
 */
package com.veldeVan.liRen.homepage;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.youth.banner.Banner;

/**
 * Wires the fragment's views and clicks by id. Each view is kept in a field so unbind() can remove its
 * listener later.
 */
public class HomepageFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); a null value here means the bindings have been
     * cleared.
     */
    private HomepageFragment target;

    /**
     * The same view that is cast into target.noData.
     */
    private View noDataView;
    /**
     * This and the following entry fields hold views bound only for clicks; the fragment has no
     * field for any of them.
     */
    private View appointmentView;
    private View diagnosisView;
    private View departmentView;
    private View hospitalSummaryView;
    private View specializeView;
    private View encyclopediaView;
    private View activityView;
    private View healthManagerView;
    private View harmonyView;
    private View navigationView;
    private View moreFunctionView;
    private View informationView;

    /**
     * Must run on the UI thread after source has been inflated. A missing id or a view of the
     * wrong type makes the required lookups fail here, and the quoted description names the field
     * or method in that failure.
     */
    @UiThread
    public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the banner and casts it in one step.
        target.banner = Utils.findRequiredViewAsType(source, R.id.fragment_homepage_banner, "field 'banner'", Banner.class);

        // noData is found once and then cast separately, because the same view is used both as a
        // field and as a click target.
        noDataView = Utils.findRequiredView(source, R.id.fragment_homepage_noData, "field 'noData' and method 'onNoDataClick'");
        target.noData = Utils.castView(noDataView, R.id.fragment_homepage_noData, "field 'noData'", TextView.class);
        // DebouncingOnClickListener drops a second click that arrives before it re-enables itself,
        // so a fast double tap starts only one retry.
        noDataView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoDataClick();
            }
        });
        // All remaining entries route to target.onClick(p0), which switches on p0's id. For this
        // binding to route a new entry, it needs a lookup and listener here, a case in onClick and
        // a reset in unbind().
        appointmentView = Utils.findRequiredView(source, R.id.fragment_homepage_appointment, "method 'onClick'");
        appointmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Same pattern as the appointment entry. p0 is the clicked view, so onClick sees the
        // diagnosis id.
        diagnosisView = Utils.findRequiredView(source, R.id.fragment_homepage_diagnosis, "method 'onClick'");
        diagnosisView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        departmentView = Utils.findRequiredView(source, R.id.fragment_homepage_department, "method 'onClick'");
        departmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        hospitalSummaryView = Utils.findRequiredView(source, R.id.fragment_homepage_hospitalSummary, "method 'onClick'");
        hospitalSummaryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        specializeView = Utils.findRequiredView(source, R.id.fragment_homepage_specialize, "method 'onClick'");
        specializeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        encyclopediaView = Utils.findRequiredView(source, R.id.fragment_homepage_encyclopedia, "method 'onClick'");
        encyclopediaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        activityView = Utils.findRequiredView(source, R.id.fragment_homepage_activity, "method 'onClick'");
        activityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        healthManagerView = Utils.findRequiredView(source, R.id.fragment_homepage_healthManager, "method 'onClick'");
        healthManagerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        // A blank line above separates nothing; harmony is wired like every other entry and routes
        // through the same onClick.
        harmonyView = Utils.findRequiredView(source, R.id.fragment_homepage_harmony, "method 'onClick'");
        harmonyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        navigationView = Utils.findRequiredView(source, R.id.fragment_homepage_navigation, "method 'onClick'");
        navigationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        moreFunctionView = Utils.findRequiredView(source, R.id.fragment_homepage_moreFunction, "method 'onClick'");
        moreFunctionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // information is wired last but is the first case in onClick; the order of wiring has no
        // effect on which screen opens.
        informationView = Utils.findRequiredView(source, R.id.fragment_homepage_information, "method 'onClick'");
        informationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Copies target into a local first, so the fragment's fields can still be cleared after
     * this.target is set to null.
     */
    @CallSuper
    @Override
    public void unbind() {
        HomepageFragment target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here until a new binding is made, the fragment's banner and noData are null.
        target.banner = null;
        target.noData = null;

        // Each listener is set to null before its field, so the view stops holding a listener that
        // references target.
        noDataView.setOnClickListener(null);
        noDataView = null;

        appointmentView.setOnClickListener(null);
        appointmentView = null;

        diagnosisView.setOnClickListener(null);
        diagnosisView = null;

        departmentView.setOnClickListener(null);
        departmentView = null;

        hospitalSummaryView.setOnClickListener(null);
        hospitalSummaryView = null;

        specializeView.setOnClickListener(null);
        specializeView = null;

        encyclopediaView.setOnClickListener(null);
        encyclopediaView = null;

        activityView.setOnClickListener(null);
        activityView = null;

        healthManagerView.setOnClickListener(null);
        healthManagerView = null;

        harmonyView.setOnClickListener(null);
        harmonyView = null;

        navigationView.setOnClickListener(null);
        navigationView = null;

        moreFunctionView.setOnClickListener(null);
        moreFunctionView = null;

        informationView.setOnClickListener(null);
        informationView = null;
    }
}
