/*
 * Binds HarmonyActivity's action bar, banner and title fields and wires six tappable views to its
 * click methods. Banner and title are both fields and click targets, so each is looked up once,
 * cast to its type and given a listener. The mailbox, two survey and thanks-mail views only get
 * listeners and are held here for unbind. All listeners are debounced, and unbind clears fields
 * and listeners and may run once.
 */
package com.veldeVan.liRen.homepage.harmony;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

public class HarmonyActivity_ViewBinding implements Unbinder {
    private HarmonyActivity target;

    /**
     * bannerView and titleView point at the same views as the activity's banner and title fields;
     * all six references exist so unbind can remove each listener.
     */
    private View bannerView;
    private View titleView;
    private View mailboxView;
    private View outpatientResearchView;
    private View hospitalizedResearchView;
    private View thanksMailView;

    @UiThread
    public HarmonyActivity_ViewBinding(HarmonyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HarmonyActivity_ViewBinding(final HarmonyActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_harmony_actionBar, "field 'actionBar'",
                ActionBar.class);
        // One lookup serves both the field and the click, and the description names both uses so a
        // missing view reports each of them.
        view = Utils.findRequiredView(source, R.id.activity_harmony_banner, "field 'banner' and method 'onBannerClicked'");
        // castView fails if the found view is not an ImageView.
        target.banner = Utils.castView(view, R.id.activity_harmony_banner, "field 'banner'",
                ImageView.class);
        bannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBannerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_harmony_title, "field 'title' and method 'onTitleClicked'");
        target.title = Utils.castView(view, R.id.activity_harmony_title, "field 'title'",
                TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleClicked();
            }
        });
        // The mailbox, survey and thanks-mail views are not fields of the activity, so only a
        // listener is attached to each.
        view = Utils.findRequiredView(source, R.id.activity_harmony_mailbox, "method 'onMailboxClicked'");
        mailboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMailboxClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_harmony_research_outpatient_service,
                "method 'onOutpatientServiceResearchClicked'");
        outpatientResearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOutpatientServiceResearchClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_harmony_research_hospitalized,
                "method 'onHospitalizedResearchClicked'");
        hospitalizedResearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHospitalizedResearchClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_harmony_thanksMail, "method 'onThanksMailClicked'");
        thanksMailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThanksMailClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HarmonyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind throws.
        this.target = null;

        target.actionBar = null;
        target.banner = null;
        target.title = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        bannerView.setOnClickListener(null);
        bannerView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        mailboxView.setOnClickListener(null);
        mailboxView = null;
        outpatientResearchView.setOnClickListener(null);
        outpatientResearchView = null;
        hospitalizedResearchView.setOnClickListener(null);
        hospitalizedResearchView = null;
        thanksMailView.setOnClickListener(null);
        thanksMailView = null;
    }
}
