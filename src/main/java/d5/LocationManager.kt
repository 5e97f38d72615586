package d5

import activity.LocationServiceRequester
import kotlinx.coroutines.flow.Flow
import modolabs.kurogo.activity.ModuleActivity

class LocationManager(
    private val client: LocationClient,
    launcher: suspend () -> ModuleActivity
) {
    private val requester = LocationServiceRequester(client.activityResults, launcher)

    /**
     * True at once when the provider is on. Otherwise asks the user to turn it on and tells
     * whether it is on afterwards.
     */
    suspend fun enable(provider: String): Boolean =
        client.systemManager.isProviderEnabled(provider) ||
            requester.enableLocationService(client.systemManager, provider)

    fun updates(provider: String, intervalMillis: Long, minDistance: Float): Flow<LocationResult> =
        client.updates(provider, intervalMillis, minDistance)
}
