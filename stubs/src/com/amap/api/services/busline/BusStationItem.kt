// Stands in for AMap's search SDK bus stop (com.amap.api.services.busline.BusStationItem).
package com.amap.api.services.busline

import com.amap.api.services.core.LatLonPoint

class BusStationItem(val busStationName: String, val latLonPoint: LatLonPoint)
