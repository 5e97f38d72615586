package r5

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Starts intents from the foreground activity. */
class ActivityLauncher(private val activityProvider: suspend () -> Any?) {
    /** Suspends until an activity is in the foreground; false when nothing handles the intent. */
    suspend fun launch(intent: Intent): Boolean {
        val activity = activityProvider() as Activity
        return withContext(Dispatchers.Main) {
            try {
                activity.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        }
    }
}
