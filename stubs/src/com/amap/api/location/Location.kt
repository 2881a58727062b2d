// Stands in for AMap's location SDK (com.amap.api.location), which needs a device. The fix comes
// from the setting liRen.location ("latitude,longitude"; by default Changsha railway station); an
// empty setting gives a failed fix. Only the members NavigationActivity calls.
package com.amap.api.location

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper

/** A fix; errorCode 0 means a valid one. */
class AMapLocation(latitude: Double, longitude: Double, val errorCode: Int) : Location("amap") {
    init {
        setLatitude(latitude)
        setLongitude(longitude)
    }
}

interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation?)
}

class AMapLocationClientOption {
    enum class AMapLocationMode { Hight_Accuracy }

    fun setLocationMode(mode: AMapLocationMode) = this
}

/** Delivers one fix on the main thread after startLocation, as the real client calls back there. */
class AMapLocationClient(context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: AMapLocationListener? = null

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    /**
     * The option is dropped and each startLocation gives one fix, whereas AMap's client by default
     * keeps locating at an interval until stopLocation.
     */
    fun setLocationOption(option: AMapLocationClientOption) {}

    fun startLocation() {
        handler.post {
            val point = System.getProperty("liRen.location", "28.194600,113.012700")
                .split(",").mapNotNull { it.trim().toDoubleOrNull() }
            // 6 is AMap's "location failed" code
            listener?.onLocationChanged(
                if (point.size == 2) AMapLocation(point[0], point[1], 0) else AMapLocation(0.0, 0.0, 6))
        }
    }

    fun stopLocation() {
        handler.removeCallbacksAndMessages(null)
    }

    fun onDestroy() {
        stopLocation()
        listener = null
    }
}
