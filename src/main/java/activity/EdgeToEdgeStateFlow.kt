/*
 * Exposes a StateFlow of nullable status values as a Flow of StatusViewModel; each collection runs
 * the source through an EdgeToEdgeStateCollector wrapping the downstream collector.
 */
package activity

import app.binding.StatusViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class EdgeToEdgeStateFlow(
    private val source: StateFlow<StatusViewModel?>
) : Flow<StatusViewModel> {
    override suspend fun collect(collector: FlowCollector<StatusViewModel>) =
        source.collect(EdgeToEdgeStateCollector(collector))
}
