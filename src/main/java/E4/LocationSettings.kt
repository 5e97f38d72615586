package E4

import android.content.Context
import android.location.LocationManager.GPS_PROVIDER
import d5.LocationManager

/** The app's location setting: GPS, turned on through the user when it is off. */
class LocationSettings(
    private val context: Context,
    private val locationManager: LocationManager
) {
    val isEnabled: Boolean
        get() = (context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager)
            .isProviderEnabled(GPS_PROVIDER)

    suspend fun requestEnabled(): Boolean = locationManager.enable(GPS_PROVIDER)
}
