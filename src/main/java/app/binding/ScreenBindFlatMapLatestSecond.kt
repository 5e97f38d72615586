package app.binding

import app.toolbar.ToolbarState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ScreenBindFlatMapLatestSecond(
    private val toolbar: Any?,
) {
    /**
     * The cast throws if toolbar is null or is not a ToolbarState.
     */
    suspend fun collectInto(collector: FlowCollector<Any?>) {
        // Emits the toolbar's state.
        collector.emitAll((toolbar as ToolbarState).state)
    }
}
