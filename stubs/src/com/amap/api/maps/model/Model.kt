// Stands in for AMap's map model classes (com.amap.api.maps.model): plain values. Only the members
// NavigationActivity calls, and the getters a reader of the stand-in map uses.
package com.amap.api.maps.model

/**
 * isCheck is ignored; AMap's LatLng, given true, clamps latitude and wraps longitude.
 */
class LatLng(val latitude: Double, val longitude: Double, isCheck: Boolean)

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var snippet: String? = null
        private set

    fun position(position: LatLng) = apply { this.position = position }
    fun title(title: String) = apply { this.title = title }
    fun snippet(snippet: String) = apply { this.snippet = snippet }
}

class PolylineOptions {
    var points: List<LatLng> = emptyList()

    fun width(width: Float) = this
    fun color(color: Int) = this
}

class MyLocationStyle {
    fun myLocationType(type: Int) = this
}
