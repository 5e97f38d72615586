package D4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Whether the source currently holds a value. */
class StateMapFlow(private val source: Flow<*>, kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect { collector.emit(it != null) }
}
