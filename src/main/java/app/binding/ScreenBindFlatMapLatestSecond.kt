package app.binding

import app.toolbar.ToolbarState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ScreenBindFlatMapLatestSecond(
    private val binder: Any?,
) {
    /**
     * The cast throws if binder is null or is not a ToolbarState.
     */
    suspend fun collectInto(collector: FlowCollector<Any?>) {
        // Emits the toolbar's state.
        collector.emitAll((binder as ToolbarState).state)
    }
}
