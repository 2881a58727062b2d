// Stands in for AMap's route search (com.amap.api.services.route), which asks AMap's servers. It
// answers from its own inputs on the main thread, as the real search calls back there: a path from
// the start to the end point (drive and walk turn once, the bus runs straight through two stops
// between them; a bus trip under 1 km is a walk, whose step has no bus line); walk and bus routes
// longer than 100 km fail with AMap's code 3003 (too far apart).
// Only the members NavigationActivity calls.
package com.amap.api.services.route

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.services.busline.BusStationItem
import com.amap.api.services.core.LatLonPoint
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class RouteSearch(context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnRouteSearchListener? = null

    fun setRouteSearchListener(listener: OnRouteSearchListener) {
        this.listener = listener
    }

    fun calculateDriveRouteAsyn(query: DriveRouteQuery) {
        val (from, to) = query.fromAndTo
        // Drive has no distance limit here, so any pair of points succeeds; the path also ignores
        // the query's mode, passed-by points, areas and road to avoid, which AMap plans around.
        val path = DrivePath(listOf(DriveStep(listOf(from, LatLonPoint(from.latitude, to.longitude), to))))
        handler.post { listener?.onDriveRouteSearched(DriveRouteResult(listOf(path)), SUCCESS) }
    }

    fun calculateWalkRouteAsyn(query: WalkRouteQuery) {
        val (from, to) = query.fromAndTo
        val path = WalkPath(listOf(WalkStep(listOf(from, LatLonPoint(to.latitude, from.longitude), to))))
        handler.post { listener?.onWalkRouteSearched(WalkRouteResult(listOf(path)), codeFor(from, to)) }
    }

    fun calculateBusRouteAsyn(query: BusRouteQuery) {
        val (from, to) = query.fromAndTo
        val stops = (0..3).map {
            LatLonPoint(from.latitude + (to.latitude - from.latitude) * it / 3,
                from.longitude + (to.longitude - from.longitude) * it / 3)
        }
        val line = RouteBusLineItem(query.city + "1路", BusStationItem("起点站", from), BusStationItem("终点站", to),
            listOf(BusStationItem("途经站1", stops[1]), BusStationItem("途经站2", stops[2])), stops)
        val path = BusPath(listOf(BusStep(if (distance(from, to) < 1_000) listOf() else listOf(line))))
        handler.post { listener?.onBusRouteSearched(BusRouteResult(listOf(path)), codeFor(from, to)) }
    }

    private fun codeFor(from: LatLonPoint, to: LatLonPoint) = if (distance(from, to) > 100_000) 3003 else SUCCESS

    /** Great-circle distance in metres. */
    private fun distance(a: LatLonPoint, b: LatLonPoint): Double {
        val rad = Math.PI / 180
        val h = sin((b.latitude - a.latitude) * rad / 2).pow(2) +
                cos(a.latitude * rad) * cos(b.latitude * rad) * sin((b.longitude - a.longitude) * rad / 2).pow(2)
        return 2 * 6_371_000 * asin(sqrt(h))
    }

    data class FromAndTo(val from: LatLonPoint, val to: LatLonPoint)

    class DriveRouteQuery(val fromAndTo: FromAndTo, mode: Int, passedByPoints: List<LatLonPoint>?,
                          avoidPolygons: List<List<LatLonPoint>>?, avoidRoad: String?)

    class WalkRouteQuery(val fromAndTo: FromAndTo)

    /**
     * mode and nightFlag are dropped and city only names the line, whereas AMap's bus search uses
     * all three to pick routes.
     */
    class BusRouteQuery(val fromAndTo: FromAndTo, mode: Int, val city: String, nightFlag: Int)

    interface OnRouteSearchListener {
        fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int)
        fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int)
        fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int)
        fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int)
    }

    private companion object {
        const val SUCCESS = 1000
    }
}

class DriveStep(val polyline: List<LatLonPoint>)
class DrivePath(val steps: List<DriveStep>)
class DriveRouteResult(val paths: List<DrivePath>)

class WalkStep(val polyline: List<LatLonPoint>)
class WalkPath(val steps: List<WalkStep>)
class WalkRouteResult(val paths: List<WalkPath>)

class RouteBusLineItem(val busLineName: String, val departureBusStation: BusStationItem,
                       val arrivalBusStation: BusStationItem, val passStations: List<BusStationItem>,
                       val polyline: List<LatLonPoint>) {
    val passStationNum get() = passStations.size
}
class BusStep(val busLines: List<RouteBusLineItem>)
class BusPath(val steps: List<BusStep>)
class BusRouteResult(val paths: List<BusPath>)

class RideRouteResult
