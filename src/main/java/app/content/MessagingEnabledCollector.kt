/*
 * Maps each upstream value to whether its tab list contains a tab with id "messaging" and emits
 * that Boolean downstream. A null value, tab data that is not Tabbed, or a missing tab list all
 * emit false.
 */
package app.content

import app.api.HelloResponse
import app.api.Tabbed
import kotlinx.coroutines.flow.FlowCollector

internal class MessagingEnabledCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val hasMessaging = (value as HelloResponse?)
            ?.tabsData
            ?.let { it as? Tabbed }
            ?.tabInfos
            ?.let { tabs -> tabs.any { it.tabId == "messaging" } }
            ?: false
        downstream.emit(hasMessaging)
    }
}
