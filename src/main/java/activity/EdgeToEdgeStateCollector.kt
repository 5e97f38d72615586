package activity

import app.binding.StatusViewModel
import kotlinx.coroutines.flow.FlowCollector

class EdgeToEdgeStateCollector(
    private val collector: FlowCollector<StatusViewModel>
) : FlowCollector<StatusViewModel?> {

    /** Only a shown status passes; null means no status. */
    override suspend fun emit(value: StatusViewModel?) {
        if (value != null) {
            collector.emit(value)
        }
    }
}
