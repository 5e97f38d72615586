package modolabs.kurogo.location

import d5.LocationManager
import d5.LocationResult
import kotlinx.coroutines.flow.Flow

/** Locations of the configured provider, at most one per interval. */
class LocationProviderLocationRepository(
    private val locationManager: LocationManager,
    private val config: LocationRequestConfig,
    private val intervalMillis: Long
) {
    /** Asks for the provider to be turned on when it is off; true when it is on. */
    suspend fun enable(): Boolean = locationManager.enable(config.provider)

    val locations: Flow<LocationResult>
        get() = locationManager.updates(config.provider, intervalMillis, config.minDistance)
}
