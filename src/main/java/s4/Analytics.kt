package s4

import android.content.Context
import timber.log.Timber

/** Records app events. No analytics service is bound, so events go to the log. */
class Analytics(context: Context) {
    fun logEvent(name: String, value: String? = null) {
        Timber.tag("analytics").i("%s: %s", name, value)
    }
}
