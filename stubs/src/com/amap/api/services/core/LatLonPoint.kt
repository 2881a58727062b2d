// Stands in for AMap's search SDK point (com.amap.api.services.core.LatLonPoint).
package com.amap.api.services.core

class LatLonPoint(val latitude: Double, val longitude: Double)
