/*
 * Watches a tab index flow and asks for a tab switch, with no login request, each time the index
 * changes.
 */
package D4

import app.content.LoginRequestState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/** Asks for a switch to each newly requested tab index. */
class TabNavigator(
    scope: CoroutineScope,
    configState: Flow<*>,
    tabState: Flow<*>,
    loginState: Flow<*>,
    tabIndex: Flow<Int>,
    requestSwitchTab: (Int?, LoginRequestState?) -> Unit,
) {
    init {
        // For example, indexes 1, 1, 3 ask twice, for 1 and 3; collection lasts as long as the
        // scope.
        scope.launch { tabIndex.distinctUntilChanged().collect { requestSwitchTab(it, null) } }
    }
}
