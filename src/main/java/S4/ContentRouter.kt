package S4

import activity.ActivityLifecycleTracker
import android.content.Intent
import android.net.Uri
import d5.LocationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import r5.ActivityLauncher
import s4.Analytics

class ContentRouter(
    private val scope: CoroutineScope,
    locationManager: LocationManager,
    activityTracker: ActivityLifecycleTracker,
    activityResults: Flow<*>,
    private val activityLauncher: ActivityLauncher,
    sites: Flow<*>,
    private val pendingLinks: MutableSet<String>,
    private val linkRules: Collection<String>,
    private val openUrl: (String) -> Unit,
    private val openContentLink: (String) -> Unit,
    private val showError: suspend (String) -> Unit,
    private val analytics: Analytics
) {
    /**
     * A url starting with a link rule opens in the app, another web url in the browser, any other
     * scheme in the activity that handles it; when none does, the error is shown. A url still
     * being routed is not routed again.
     */
    fun route(url: String) {
        if (!synchronized(pendingLinks) { pendingLinks.add(url) }) return
        analytics.logEvent("route", url)
        val uri = Uri.parse(url)
        scope.launch {
            try {
                when {
                    linkRules.any { url.startsWith(it) } -> openContentLink(url)
                    uri.scheme == "http" || uri.scheme == "https" -> openUrl(url)
                    !activityLauncher.launch(Intent(Intent.ACTION_VIEW, uri)) -> showError(url)
                }
            } finally {
                synchronized(pendingLinks) { pendingLinks.remove(url) }
            }
        }
    }
}
