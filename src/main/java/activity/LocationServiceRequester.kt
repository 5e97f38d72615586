package activity

import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import app.content.TabsFlowSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import modolabs.kurogo.R
import modolabs.kurogo.activity.ModuleActivity

class LocationServiceRequester constructor(
    val activityResult: Flow<ActivityResult>,
    val launcher: suspend () -> ModuleActivity
) {

    suspend fun requestLocationEnable() {
        val activity = launcher()
        // The same request code is given both to the result filter and to startActivityForResult,
        // which ties the result to this request.
        val requestCode = activity.resources.getInteger(R.integer.request_code_location_settings)

        ActivityResultFlow(
            resultFlow = TabsFlowSource(activityResult, 3),
            requestCode = requestCode
        ).also {
            activity.startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                requestCode
            )
            // Suspends until the first result that passes the filter. The result's content is
            // discarded.
            it.first()
        }
    }

    /**
     * Set while a dialog is pending. Later calls wait on it instead of opening another dialog.
     */
    var pendingRequest: CompletableDeferred<Unit>? = null

    /**
     * Displays a dialog asking the user to enable location service, or waits for a dialog
     * that is already pending, and then reports whether the provider is enabled.
     *
     * @param locationManager A reference to the LocationManager we are concerned with
     * @param provider A LocationManager string constant we are probing for; typically GPS_PROVIDER
     * @return true if the provider is enabled once the dialog has been answered
     */
    suspend fun enableLocationService(
        locationManager: LocationManager,
        provider: String
    ): Boolean {
        // coroutineScope does not return until the coroutine that shows the dialog has finished.
        // The same scope is handed to the positive-button listener.
        coroutineScope {
            LocationSettingsDialogCoroutine(this@LocationServiceRequester).run(this) // suspends execution here
        }
        // Checked only after the dialog is answered, so it reflects the user's choice, including
        // cancel.
        return locationManager.isProviderEnabled(provider)
    }
}
