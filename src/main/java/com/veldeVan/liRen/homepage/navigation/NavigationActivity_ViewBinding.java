/*
 * Binds NavigationActivity's action bar, map view, radio group and mode buttons from a view tree,
 * and wires each mode button to its route search method. The bus, drive and walk views are kept in
 * fields only so unbind can remove their click listeners. unbind also nulls every field it set and
 * refuses to run a second time.
 */
package com.veldeVan.liRen.homepage.navigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

public class NavigationActivity_ViewBinding implements Unbinder {
    private NavigationActivity target;

    /**
     * Kept for unbind; the same views are also looked up again as RadioButtons for the array.
     */
    private View busButton;
    private View driveButton;
    private View walkButton;

    @UiThread
    public NavigationActivity_ViewBinding(NavigationActivity navigationActivity) {
        this(navigationActivity, navigationActivity.getWindow().getDecorView());
    }

    @UiThread
    public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_navigation_outside_actionBar, "field 'actionBar'", ActionBar.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.activity_navigation_outside_mapView, "field 'mMapView'", MapView.class);

        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.activity_navigation_outside_radioGroup, "field 'radioGroup'", RadioGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.activity_navigation_outside_bus, "method 'calculateBusRouteAsyn'");
        busButton = view;
        // ButterKnife's debouncing listener drops clicks that arrive before the main thread's next
        // pass, so a quick double tap starts only one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.calculateBusRouteAsyn();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_navigation_outside_drive, "method 'calculateDriveRouteAsyn'");
        driveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.calculateDriveRouteAsyn();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_navigation_outside_walk, "method 'calculateWalkRouteAsyn'");
        walkButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.calculateWalkRouteAsyn();
            }
        });
        // Array order is drive, bus, walk, the same as the @BindViews list; enableRadioButtons
        // goes over all of them, so the order does not matter there.
        target.radioButtons = Utils.arrayOf(
            Utils.findRequiredViewAsType(source, R.id.activity_navigation_outside_drive, "field 'radioButtons'", RadioButton.class),
            Utils.findRequiredViewAsType(source, R.id.activity_navigation_outside_bus, "field 'radioButtons'", RadioButton.class),
            Utils.findRequiredViewAsType(source, R.id.activity_navigation_outside_walk, "field 'radioButtons'", RadioButton.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        NavigationActivity target = this.target;
        // Throws on a second call, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.mMapView = null;

        target.radioGroup = null;
        target.radioButtons = null;

        // Removing the listeners keeps clicks from reaching the released activity.
        busButton.setOnClickListener(null);
        busButton = null;
        driveButton.setOnClickListener(null);
        driveButton = null;
        walkButton.setOnClickListener(null);
        walkButton = null;
    }
}
