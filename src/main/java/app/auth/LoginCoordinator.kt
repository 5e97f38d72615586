package app.auth

import activity.ActivityLifecycleTracker
import app.tabs.TabAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Runs the login each time one is asked for on [loginFlow]: the login splash is shown first, then
 * [login] runs. The session and referrer are kept for the login to read.
 */
class LoginCoordinator(
    private val scope: CoroutineScope,
    private val tracker: ActivityLifecycleTracker,
    val loginReferrer: () -> TabAction?,
    val sessionFlow: StateFlow<*>,
    private val loginFlow: MutableSharedFlow<*>,
    private val login: suspend () -> Unit,
    private val showLoginSplash: () -> Unit,
) {
    init {
        scope.launch {
            loginFlow.collect {
                showLoginSplash()
                login()
            }
        }
    }
}
