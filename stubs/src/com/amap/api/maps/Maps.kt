// Stands in for AMap's 3D map (com.amap.api.maps), which renders with native libraries: the map
// draws nothing and keeps what the screen put on it (polylines, markers, the my-location point,
// the zoom) for a reader. Only the members NavigationActivity and its ViewBinding call.
package com.amap.api.maps

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions

class MapView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val map = AMap()

    fun onCreate(savedInstanceState: Bundle?) {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}
    fun onSaveInstanceState(outState: Bundle) {}
}

interface LocationSource {
    fun activate(listener: OnLocationChangedListener)
    fun deactivate()

    interface OnLocationChangedListener {
        fun onLocationChanged(location: Location?)
    }
}

class AMap {
    val uiSettings = UiSettings()
    val polylines = ArrayList<PolylineOptions>()
    val markers = ArrayList<MarkerOptions>()
    var myLocation: Location? = null
        private set
    var zoom = 0f
        private set
    private var locationSource: LocationSource? = null

    fun setLocationSource(source: LocationSource) {
        locationSource = source
    }

    /** Turning the my-location layer on asks the source for fixes, which it shows. */
    fun setMyLocationEnabled(enabled: Boolean) {
        if (!enabled) return locationSource!!.deactivate()
        locationSource!!.activate(object : LocationSource.OnLocationChangedListener {
            override fun onLocationChanged(location: Location?) {
                myLocation = location
            }
        })
    }

    fun setMyLocationStyle(style: MyLocationStyle) {}

    fun moveCamera(update: CameraUpdate) {
        zoom = update.zoom
    }

    /** Removes everything drawn, the my-location point too. */
    fun clear() {
        polylines.clear()
        markers.clear()
        myLocation = null
    }

    fun addPolyline(options: PolylineOptions) {
        // Only a copy of the points is kept, and width and color are dropped; unlike AMap's
        // addPolyline and addMarker, neither call here returns the drawn object.
        polylines.add(PolylineOptions().apply { points = ArrayList(options.points) })
    }

    fun addMarker(options: MarkerOptions) {
        markers.add(options)
    }
}

class UiSettings {
    fun setMyLocationButtonEnabled(enabled: Boolean) {}
    fun setCompassEnabled(enabled: Boolean) {}
    fun setAllGesturesEnabled(enabled: Boolean) {}
}

class CameraUpdate(val zoom: Float)

object CameraUpdateFactory {
    @JvmStatic
    fun zoomTo(zoom: Float) = CameraUpdate(zoom)
}
