package d5

import activity.ActivityLifecycleTracker
import activity.ActivityResult
import android.content.Context
import android.location.LocationListener
import android.os.Looper
import app.dependencies.LocationHandlers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The system location service, and the activity results that answer a location-settings request.
 */
class LocationClient(
    context: Context,
    tracker: ActivityLifecycleTracker,
    val activityResults: Flow<ActivityResult>
) {
    val systemManager =
        context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager

    /**
     * Updates of one provider while collected; LocationHandlers drops null locations. Needs the
     * location permission.
     */
    fun updates(provider: String, intervalMillis: Long, minDistance: Float): Flow<LocationResult> =
        callbackFlow {
            val handler = LocationHandlers(this, 1)
            val listener = LocationListener { handler.invoke(it) }
            systemManager.requestLocationUpdates(
                provider, intervalMillis, minDistance, listener, Looper.getMainLooper()
            )
            awaitClose { systemManager.removeUpdates(listener) }
        }
}
