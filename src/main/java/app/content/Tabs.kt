/*
 * Holds the tab pipelines with the selected index, plus per-tab entry and spec records.
 */
package app.content

import app.tabs.TabAction
import app.tabs.TabPipeline

data class MultiState(val pipelines: List<TabPipeline>, val selectedIndex: Int) {
    /**
     * An out-of-range index such as -1 gives null.
     */
    fun selectedTab(): TabPipeline? = pipelines.getOrNull(selectedIndex)
}

data class TabEntry(val tabId: String, val label: String, val action: TabAction, val url: String)

class TabSpec(val action: TabAction, val tabId: String)
