/*
 * Finds the messaging tab's position in the tab layout after three waits, run in order: the first
 * successful login result, the first hello carrying tab data, and contentRepository.first(). Each
 * wait takes only the first matching value. The result then comes from the hello's tab list alone.
 */
package app.content

import app.api.HelloResponse
import app.api.ResultSuccess
import app.api.ResultWrapper
import app.api.Tabbed
import app.dependencies.ContentRepository
import app.dependencies.ContentRequestHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class TabStartupTracker(
    private val coroutineScope: CoroutineScope,
    private val hello: StateFlow<HelloResponse>,
    private val areTabsConfigured: StateFlow<Boolean>,
    private val loginRequestState: Flow<ResultWrapper>,
    private val contentRepository: ContentRepository,
    private val contentStore: ContentRequestHandler
) {
    /** Position of the "messaging" tab, or null when the layout has no tabs or no such tab. */
    suspend fun findMessagingTabIndex(): Int? {
        // Waits for the login request to settle before the layout is read.
        loginRequestState
            .conflate()
            .filterNotNull()
            .dropWhile { it !is ResultSuccess }
            .first()
        val currentHello = hello
            .filterNotNull()
            .filter { it.tabsData != null }
            .first()
        val tabbed = currentHello.tabsData as? Tabbed ?: return null
        // The returned value is discarded; the call only delays the lookup.
        contentRepository.first()
        val index = tabbed.tabInfos.indexOfFirst { tabInfo ->
            tabInfo.tabId == "messaging"
        }
        // indexOfFirst gives -1 when no tab matches, which becomes null; for example, messaging as
        // the third tab gives 2.
        return index.takeIf { it >= 0 }
    }
}
