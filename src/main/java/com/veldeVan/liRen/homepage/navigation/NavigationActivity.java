/*
 * Shows a map with the device location and draws a driving, walking or bus route from there to a
 * fixed destination. onLocationChanged centres the map and enables the three mode buttons on the
 * first good location, and rebuilds fromAndTo on every good one. A button click disables the
 * buttons and starts an asynchronous search; the matching route callback collects points, draws
 * them and re-enables the buttons. Bus results also gather station markers through two loaders per
 * bus line, counted in pendingTasks, and handleMessage draws them once that count is zero.
 */
package com.veldeVan.liRen.homepage.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院导航页面。
 * 起点为当前定位，终点为医院，根据选择（驾车、步行、公交）显示相应路线。
 *
 * 点击对应按钮后，直到完成计算或计算失败按钮都不可用。
 */
public class NavigationActivity extends BaseActivity implements Handler.Callback, AMapLocationListener, LocationSource, RouteSearch.OnRouteSearchListener {

    private static final String TAG = "NavigationActivity";

    @BindView(R.id.activity_navigation_outside_actionBar)
    ActionBar actionBar;
    @BindView(R.id.activity_navigation_outside_mapView)
    MapView mMapView;

    @BindViews({R.id.activity_navigation_outside_drive, R.id.activity_navigation_outside_bus, R.id.activity_navigation_outside_walk})
    RadioButton[] radioButtons;
    @BindView(R.id.activity_navigation_outside_radioGroup)
    RadioGroup radioGroup;

    private AMap aMap;

    /**
     * Route callbacks treat only this code as success; any other value re-enables the buttons and
     * shows a failure toast.
     */
    private static final int CODE_SUCCESS = 1000;
    private static final int MSG_BUS_NAMES = 0;
    private static final int MSG_BUS_POINTS = 1;

    // 当前定位地点
    private AMapLocation lastLocation;
    // 起点（当前定位）和终点
    private RouteSearch.FromAndTo fromAndTo;

    /**
     * Created in initData; the bus loaders and the no-bus-line case post to it, and handleMessage
     * draws the bus result.
     */
    private Handler handler;
    /**
     * Only the first good location sets lastLocation, zooms the map and enables the buttons.
     */
    private boolean firstLocation = true;
    /**
     * Limits location failure toasts to one until a route callback sets this back to true.
     */
    private boolean canToastLocationError = true;
    /**
     * Each bus line adds two and each bus loader subtracts one. Markers are drawn only when it is
     * back to 0.
     */
    private int pendingTasks;

    /**
     * Filled by the loaders, which run one after the other on the main thread, line by line. Index
     * i of stationPoints, stationNames and busLineNames describes the same station.
     */
    private ArrayList<String> stationNames;
    private ArrayList<LatLng> stationPoints;
    private ArrayList<String> busLineNames;
    /**
     * Polyline for the current drawing; each successful search replaces it, and BusPointsLoader
     * appends to it.
     */
    private List<LatLng> routePoints;

    /**
     * Built once in initAdapter and reused; drawRoute puts the current points into it.
     */
    private PolylineOptions polylineOptions;

    /**
     * Set by the map in activate and cleared in deactivate; drawRoute and onLocationChanged pass
     * locations to it.
     */
    LocationSource.OnLocationChangedListener locationListener;
    AMapLocationClient locationClient;
    AMapLocationClientOption locationOption;
    private RouteSearch routeSearch;

    // 目的地经纬度
    private static final LatLonPoint DEFAULT_DESTINATION = new LatLonPoint(28.185438, 113.006202);

    public static void start(Context context) {
        context.startActivity(new Intent(context, NavigationActivity.class));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Both message kinds are handled the same way: each one checks whether every loader has
        // finished.
        switch (msg.what) {
            // 要异步处理，因为只有全部处理完才能执行
            case MSG_BUS_NAMES:
            case MSG_BUS_POINTS:
                synchronized (this) {
                    // Example: one bus line adds 2 and its two loaders take 1 each, so this is 0
                    // after onBusRouteSearched. Station point, station name and line name are then
                    // read at the same index i.
                    if (pendingTasks == 0) {
                        // drawRoute clears the map first, so markers from an earlier search are
                        // gone before these are added.
                        drawRoute();
                        for (int i = 0; i < stationPoints.size(); i ++) {
                            aMap.addMarker(new MarkerOptions()
                                    .position(stationPoints.get(i))
                                    .title(stationNames.get(i))
                                    .snippet(busLineNames.get(i)));
                        }
                        enableRadioButtons(true);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        Log.d(TAG, "initData: mMapView = " + mMapView);
        // mMapView.onCreate has to run before this; if getMap returns null it is asked once more.
        aMap = mMapView.getMap();
        Log.d(TAG, "initData: aMap = " + aMap);
        if (aMap == null) {
            aMap = mMapView.getMap();
            Log.d(TAG, "initData: aMap = " + aMap);
        }
        // Created with no looper argument, so handleMessage runs on this thread.
        handler = new Handler(this);
    }

    @Override
    protected void initView() {
        // Buttons stay disabled until onLocationChanged gets its first good location, because
        // fromAndTo is null before then.
        enableRadioButtons(false);

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true); //显示默认的定位按钮
        uiSettings.setCompassEnabled(true);
        uiSettings.setAllGesturesEnabled(true);

        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        // 设置定位的类型
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(4);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new BaseActivity.FinishClickListener());
        // 路线计算工具
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // 路线配置
        int color = ContextCompat.getColor(this, R.color.colorPrimaryDark);
        polylineOptions = new PolylineOptions().width(10).color(color);
        // The bus loader count starts at zero.
        pendingTasks = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient may already be null here if deactivate ran.
        mMapView.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @OnClick(R.id.activity_navigation_outside_bus)
    public void calculateBusRouteAsyn() {
        enableRadioButtons(false);
        // The start point is the newest location stored in fromAndTo; the city argument is fixed.
        routeSearch.calculateBusRouteAsyn(new RouteSearch.BusRouteQuery(fromAndTo, 0, "长沙", 0));
        Log.i(TAG, "calculateBusRouteAsyn: ");
    }

    @OnClick(R.id.activity_navigation_outside_drive)
    public void calculateDriveRouteAsyn() {
        enableRadioButtons(false);
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, null));
        Log.i(TAG, "calculateDriveRouteAsyn: ");
    }

    @OnClick(R.id.activity_navigation_outside_walk)
    public void calculateWalkRouteAsyn() {
        enableRadioButtons(false);
        routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo));
        Log.i(TAG, "calculateWalkRouteAsyn: ");
    }

    private void enableRadioButtons(boolean enable) {
        // Disabling all three stops a second search from starting while one is pending; the group
        // background shows the state.
        for (RadioButton button : radioButtons) {
            button.setEnabled(enable);
        }
        radioGroup.setBackgroundResource(enable ? R.color.colorPrimary : R.color.colorDisabled);
        Log.d(TAG, "enableRadioButtons: " + enable);
    }

    private void drawRoute() {
        // clear removes the map's overlays. lastLocation is then passed to the location listener
        // again, which must have been set by activate, before the current routePoints are drawn.
        aMap.clear();
        locationListener.onLocationChanged(lastLocation);
        polylineOptions.setPoints(routePoints);
        aMap.addPolyline(polylineOptions);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        if (errorCode == CODE_SUCCESS) {
            // New lists for each result, so points and markers from an earlier search are dropped.
            routePoints = new ArrayList<>();
            stationPoints = new ArrayList<>();
            stationNames = new ArrayList<>();
            busLineNames = new ArrayList<>();
            // paths中只会取到一条路线
            paths:
            for (BusPath path : result.getPaths()) {
                // step中才有公交信息
                for (BusStep step : path.getSteps()) {
                    // Only the first step that has bus lines is used; break paths leaves both
                    // loops, so later steps and paths are skipped.
                    if (step.getBusLines().size() > 0) {
                        // 根据busLines中取到的信息绘制路线
                        for (RouteBusLineItem busline : step.getBusLines()) {
                            // run is called directly, not start, so each loader runs on this
                            // thread and decrements before the += 2 below. Trace: 0 → -1 → -2 → 0
                            // for each line.
                            new BusNamesLoader(busline).run();
                            new BusPointsLoader(busline).run();
                            pendingTasks += 2;
                        }
                        break paths;
                    }
                }
            }
            // No step with a bus line (e.g. a short walk) runs no loader: draw and re-enable here.
            if (stationPoints.isEmpty()) {
                handler.sendEmptyMessage(MSG_BUS_POINTS);
            }
            Log.d(TAG, "onBusRouteSearched: success");
        } else {
            enableRadioButtons(true);
            showToast(R.string.toast_calculate_route_failed);
            Log.d(TAG, "onBusRouteSearched: failed");
        }
        // Any route callback, success or failure, allows the next location failure toast.
        canToastLocationError = true;
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        if (errorCode == CODE_SUCCESS) {
            routePoints = new ArrayList<>();
            // Points from every step of every path are appended in order into one polyline.
            for (DrivePath path : result.getPaths()) {
                for (DriveStep step : path.getSteps()) {
                    for (LatLonPoint point : step.getPolyline())
                        routePoints.add(toLatLng(point));
                }
            }
            // Drive and walk results need no loaders, so they draw and re-enable the buttons right
            // away.
            drawRoute();
            enableRadioButtons(true);
            Log.d(TAG, "onDriveRouteSearched: success");
        } else {
            enableRadioButtons(true);
            showToast(R.string.toast_calculate_route_failed);
            Log.d(TAG, "onDriveRouteSearched: failed");
        }
        canToastLocationError = true;
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        if (errorCode == CODE_SUCCESS) {
            routePoints = new ArrayList<>();
            for (WalkPath path : result.getPaths()) {
                for (WalkStep step : path.getSteps()) {
                    for (LatLonPoint point : step.getPolyline())
                        routePoints.add(toLatLng(point));
                }
            }
            drawRoute();
            enableRadioButtons(true);
            Log.d(TAG, "onWalkRouteSearched: success");
        } else {
            enableRadioButtons(true);
            showToast(R.string.toast_calculate_route_failed);
            Log.d(TAG, "onWalkRouteSearched: failed");
        }
        canToastLocationError = true;
    }

    /**
     * No ride query is issued here, so this callback does nothing.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        // A client is created and started only when none exists; deactivate nulls it, so a later
        // activate makes a new one.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
        Log.d(TAG, "location activate: ");
    }

    @Override
    public void deactivate() {
        locationListener = null;
        // The client is stopped and destroyed before the field is cleared.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
        Log.d(TAG, "location deactivate: ");
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // A result with error code 0 is used only while the map's listener is set; any other
            // result shows a failure toast at most once until the next route callback.
            if (locationListener != null && aMapLocation.getErrorCode() == 0) {
                // 初始化，先定位到自己所在的位置
                if (firstLocation) {
                    firstLocation = false;
                    lastLocation = aMapLocation;
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
                    locationListener.onLocationChanged(aMapLocation);
                    enableRadioButtons(true);
                }
                Log.i(TAG, "onLocationChanged: ");
                // Every good location replaces the start point, so the next search starts from the
                // newest position, while lastLocation keeps the first one.
                LatLonPoint startPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                fromAndTo = new RouteSearch.FromAndTo(startPoint, DEFAULT_DESTINATION);
            } else if (canToastLocationError) {
                showToast(R.string.toast_location_failed);
                canToastLocationError = false;
            }
        }
    }

    @NonNull
    private LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude(), true);
    }

    /**
     * Adds the departure, pass and arrival station coordinates to stationPoints and the line's
     * polyline to routePoints, then counts itself done and posts MSG_BUS_POINTS.
     */
    private class BusPointsLoader extends Thread {

        private RouteBusLineItem busLine;

        private BusPointsLoader(RouteBusLineItem busLine) {
            this.busLine = busLine;
        }

        @Override
        public void run() {
            BusStationItem departureBusStation = busLine.getDepartureBusStation();
            BusStationItem arrivalBusStation = busLine.getArrivalBusStation();

            // 标记物
            stationPoints.add(toLatLng(departureBusStation.getLatLonPoint()));
            for (BusStationItem station : busLine.getPassStations()) { // 站牌
                stationPoints.add(toLatLng(station.getLatLonPoint()));
            }
            stationPoints.add(toLatLng(arrivalBusStation.getLatLonPoint()));

            // 路线点
            for (LatLonPoint point : busLine.getPolyline()) {
                routePoints.add(toLatLng(point));
            }

            pendingTasks--;
            handler.sendEmptyMessage(MSG_BUS_POINTS);
        }
    }

    /**
     * Adds the line name once per station, and the station names in departure, pass, arrival
     * order, the same order BusPointsLoader uses for stationPoints.
     */
    private class BusNamesLoader extends Thread {

        private RouteBusLineItem busLine;

        private BusNamesLoader(RouteBusLineItem busLine) {
            this.busLine = busLine;
        }

        @Override
        public void run() {
            BusStationItem departureBusStation = busLine.getDepartureBusStation();
            BusStationItem arrivalBusStation = busLine.getArrivalBusStation();

            // 标记物
            String busLineName = busLine.getBusLineName(); // 公交名
            // Two more than the pass stations, for departure and arrival: with 3 pass stations the
            // name is added 5 times, once per marker.
            int numPoints = busLine.getPassStationNum() + 2;
            for (int i = 0; i < numPoints; i++) {
                busLineNames.add(busLineName);
            }
            stationNames.add(departureBusStation.getBusStationName()); // 站名
            for (BusStationItem station : busLine.getPassStations()) { // 经过的站点
                stationNames.add(station.getBusStationName());
            }
            stationNames.add(arrivalBusStation.getBusStationName());

            pendingTasks--;
            handler.sendEmptyMessage(MSG_BUS_NAMES);
        }
    }

}
