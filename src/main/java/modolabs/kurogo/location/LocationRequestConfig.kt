package modolabs.kurogo.location

import android.location.LocationManager

/** Which provider to follow, and the least move in metres between two updates. */
class LocationRequestConfig(
    val provider: String = LocationManager.GPS_PROVIDER,
    val minDistance: Float = 0f
)
