package D4

import android.app.Activity
import app.content.OpenExternalUrlCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Opens addresses outside the app, in the activity the provider gives when the address opens. */
class UrlOpener(private val scope: CoroutineScope, val activityProvider: suspend () -> Activity) {
    fun open(url: String) {
        scope.launch { OpenExternalUrlCoroutine(this@UrlOpener, url).run() }
    }
}
