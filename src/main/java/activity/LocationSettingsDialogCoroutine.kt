/*
 * Shows one location-settings dialog per pending request and suspends until a CompletableDeferred
 * completes. The deferred is kept in the requester's pendingRequest, so a later caller awaits it
 * instead of opening a second dialog. Both button listeners receive that deferred, and the
 * positive one also gets the scope.
 */
package activity

import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import modolabs.kurogo.R

class LocationSettingsDialogCoroutine(
    private val requester: LocationServiceRequester
) {
    suspend fun run(scope: CoroutineScope) {
        val cached = requester.pendingRequest
        if (cached != null) {
            /* another request is pending: wait for it instead of showing a second dialog */
            cached.await()
            return
        }
        // Otherwise, create deferred, and then await the event
        CompletableDeferred<Unit>().also {
            // Stored before the launcher suspends, so callers arriving while the activity is
            // obtained already find it and wait.
            requester.pendingRequest = it
            val activity = requester.launcher()
            AlertDialog.Builder(activity).also { dialog ->
                dialog.setTitle(R.string.gps_not_enabled_title)
                dialog.setMessage(R.string.gps_not_enabled_message)
                dialog.setPositiveButton(
                    R.string.gps_not_enabled_open,
                    PositiveClickListener(scope, requester, it)
                )
                dialog.setNegativeButton(
                    R.string.cancel,
                    NegativeClickListener(requester, it)
                )
                dialog.setCancelable(false)
                // Showing runs on the main dispatcher in the caller's scope, while this coroutine
                // goes straight on to await the deferred.
                scope.launch(Dispatchers.Main) {
                    dialog.show()
                }
            }
            it.await() // suspends until the deferred is completed
        }
    }
}
