package app.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every value of [source] on unchanged; each collection collects the source again.
 */
open class TabsFlowSource<T>(private val source: Flow<T>, kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = source.collect(collector)
}

