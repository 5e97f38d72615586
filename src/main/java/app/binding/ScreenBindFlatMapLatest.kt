package app.binding

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

class ScreenBindFlatMapLatest(
    private val binder: ScreenViewModelBinder?,
) {
    /**
     * A null binder or null screen gives an empty flow, which completes without emitting.
     */
    suspend fun collectInto(collector: FlowCollector<Any?>) {
        // Emits the screen's values, or nothing when there is no screen.
        collector.emitAll(binder?.screen?.asFlow() ?: emptyFlow())
    }
}
